package com.evsara.shared.presentation.ui.common.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.ViewModel
import app.viewmodel.hiltViewModel
import viewmodel.BaseSharedViewModel

/**
 * The screen's ViewModel from Hilt (see app.viewmodel.hiltViewModel); a BaseSharedViewModel also
 * follows the screen's lifecycle (its onStart/onStop) while the screen is shown.
 */
@Composable
inline fun <reified VM : ViewModel> injectViewModel(key: String? = null): VM {
    val model = hiltViewModel<VM>(key = key)
    val owner = LocalLifecycleOwner.current
    if (model is BaseSharedViewModel) {
        DisposableEffect(model, owner) {
            owner.lifecycle.addObserver(model)
            onDispose { owner.lifecycle.removeObserver(model) }
        }
    }
    return model
}
