/*
 * Picks the exit animation for onboarding destinations: exitSlideStart when the screen being left
 * lies anywhere inside the onboarding graph, otherwise exitSlideEnd.
 */
package com.evsara.admin.presentation.ui.app

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy
import screen.Screen
import app.transition.exitSlideEnd
import app.transition.exitSlideStart

object OnBoardingExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition? {
    override fun invoke(onBoardingGraph: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition? {
        // hierarchy walks from the destination up through its parent graphs, so a nested
        // onboarding screen still matches the graph route.
        onBoardingGraph.initialState.destination.hierarchy.forEach {
            if (it.route == Screen.OnBoarding.route) {
                return onBoardingGraph.exitSlideStart()
            }
        }
        return onBoardingGraph.exitSlideEnd()
    }
}
