package app.lifecycle.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * [ViewModelProvider.Factory] implementation that handles creation
 * of a specific [ViewModel] with specified [ViewModelInitializer].
 *
 * @property initializers for specific [ViewModel] classes
 */
class InitializerViewModelFactory(vararg val initializers: ViewModelInitializer<*>) : ViewModelProvider.Factory {
    /**
     * Creates a new [ViewModel] using provided [initializers]
     * @throws IllegalArgumentException if no initializer is found for [modelClass]
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var viewModel: ViewModel? = null
        // The loop does not stop at the first match. Every matching initializer runs, and the last
        // one's result is kept.
        initializers.forEach {
            if (it.clazz == modelClass) {
                viewModel = it.initializer(extras) as? T
            }
        }

        // Classes are compared by exact equality, so an initializer for a superclass or subclass
        // never matches.
        if (viewModel == null) {
            throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
        } else {
            return viewModel as T
        }
    }
}
