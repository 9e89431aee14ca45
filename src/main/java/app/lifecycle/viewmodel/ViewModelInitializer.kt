package app.lifecycle.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Used to build a factory for a specific [ViewModel] implementation.
 *
 * @property clazz associated [ViewModel] [Class]
 * @property initializer a lambda with [CreationExtras] as a receiver and [VM] as a return value.
 */
class ViewModelInitializer<VM : ViewModel>(
    val clazz: Class<VM>,
    val initializer: (extras: CreationExtras) -> VM
)
