/*
 * Builds a ViewModelProvider.Factory by running a configuration lambda on a fresh
 * ViewModelFactoryBuilder and then calling build().
 */
package app.lifecycle.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The reified VM supplies the class key, so callers never pass it explicitly.
 */
inline fun <reified VM : ViewModel> ViewModelFactoryBuilder.addInitializer(
    noinline initializer: CreationExtras.() -> VM
) = addInitializer(VM::class, initializer)

fun viewModelFactory(
    builder: ViewModelFactoryBuilder.() -> Unit
): ViewModelProvider.Factory {
    return ViewModelFactoryBuilder().apply { builder() }.build()
}
