package com.evsara.admin.presentation.ui.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import app.splash.layout.SplashLayout
import app.spin.option.LoadingState
import ui.styles2.primaryColor

/**
 * The activity's root: the splash until the session is known, then the navigation container
 * starting on the screen the view model chose (signed in or sign-in).
 */
@Composable
fun NavigationContainerRoot(activity: AppActivity) {
    val sessionState by activity.viewModel.getSessionStateFlow().collectAsState()
    // A null state means the session is not known yet. Only a non-null state carries the initial
    // screen.
    when (val state = sessionState) {
        // These are the same splash arguments the signed-in splash route uses.
        null -> SplashLayout(LoadingState.Loading(""), false, primaryColor, Color.White, {})
        else -> activity.NavigationContainer(startScreen = state.initialScreen)
    }
}
