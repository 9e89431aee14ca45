/*
 * Picks the enter animation for onboarding destinations: enterSlideStart when the screen being
 * left lies anywhere inside the onboarding graph, otherwise enterSlideEnd.
 */
package com.evsara.admin.presentation.ui.app

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy
import screen.Screen
import app.transition.enterSlideEnd
import app.transition.enterSlideStart

object OnBoardingEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition? {

    override fun invoke(onBoardingGraph: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition? {
        // hierarchy walks from the destination up through its parent graphs, so a nested
        // onboarding screen still matches the graph route.
        onBoardingGraph.initialState.destination.hierarchy.forEach {
            if (it.route == Screen.OnBoarding.route) {
                return onBoardingGraph.enterSlideStart()
            }
        }
        return onBoardingGraph.enterSlideEnd()
    }

}
