package app.navigation.state

import screen.Screen

/**
 * Holds the destination the navigation graph starts from, typed as Screen.
 */
data class AppNavigationViewState(
    val initialScreen: Screen
)
