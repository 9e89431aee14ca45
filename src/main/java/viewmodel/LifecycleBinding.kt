package viewmodel

import androidx.lifecycle.LifecycleOwner

/** Lets the view model follow the screen's lifecycle (its onStart and the other observer calls). */
fun BaseSharedViewModel.bindToLifecycle(owner: LifecycleOwner) {
    // Added late, it still gets the events up to the owner's current state.
    owner.lifecycle.addObserver(this)
}
