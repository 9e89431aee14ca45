/*
 * Builds a view model inside a composable. The owner comes from LocalViewModelStoreOwner unless
 * one is passed. The Hilt factory and the creation extras both come from that same owner.
 */
package app.viewmodel

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory

// Wraps the owner's default factory in a Hilt factory; owners without a default factory get null.
@Composable
fun rememberHiltFactory(owner: ViewModelStoreOwner): ViewModelProvider.Factory? =
    if (owner is HasDefaultViewModelProviderFactory) {
        HiltViewModelFactory(LocalContext.current, owner.defaultViewModelProviderFactory)
    } else {
        null
    }

/**
 * Throws through checkNotNull when no owner is in composition. The key keeps several instances of
 * one type apart under the same owner.
 */
@Composable
inline fun <reified VM : ViewModel> hiltViewModel(
    owner: ViewModelStoreOwner =
        checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        },
    key: String? = null
): VM {
    val factory = rememberHiltFactory(owner)
    // Owners without defaults get empty extras, just as they get a null factory.
    val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    return viewModel(VM::class.java, owner, key, factory = factory, extras)
}
