package com.evsara.shared.presentation.ui.common.viewmodel

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.viewmodel.hiltViewModel

/**
 * The screen's Hilt ViewModel; one that observes lifecycles (the app's view models do) follows the
 * lifecycle of the screen showing it (its onStart/onResume run) while the screen is composed.
 */
@Composable
inline fun <reified VM : ViewModel> injectViewModel(): VM {
    val model = hiltViewModel<VM>()
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // The effect is keyed on both the lifecycle and the model. A new lifecycle owner removes the
    // observer from the old lifecycle before adding it to the new one. An observer added late
    // still receives the events up to the current state.
    DisposableEffect(lifecycle, model) {
        if (model is LifecycleObserver) lifecycle.addObserver(model)
        onDispose { if (model is LifecycleObserver) lifecycle.removeObserver(model) }
    }
    return model
}

/** The activity's Hilt ViewModel, made on first use; one that observes lifecycles follows the activity's from then on. */
inline fun <reified VM : ViewModel> ComponentActivity.lazyViewModel(): Lazy<VM> {
    val models = viewModels<VM>()
    // The observer is added on the first read of the Lazy, not when the Lazy is created.
    return lazy { models.value.also { if (it is LifecycleObserver) lifecycle.addObserver(it) } }
}
