/*
 * Registers a nested onboarding navigation graph with two destinations: a login screen and a
 * second destination that has no content. The graph-level transition lambdas are applied to the
 * graph and to the login destination. The pop transitions default to the forward ones when they
 * are not given. The second destination ignores all of them and uses fixed slide animations.
 */
package onboarding

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import app.di.login.LoginScreen
import app.gps.navigation.GpsNavigator
import screen.ErrorNavigator
import screen.Screen
import session.SessionHolder
import app.transition.enterSlideEnd
import app.transition.enterSlideStart
import app.transition.exitSlideEnd
import app.transition.exitSlideStart
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation

/** Adds the onboarding graph, which starts at the login screen. */
internal fun NavGraphBuilder.onBoardingGraph(
    sessionHolder: SessionHolder,
    navControllerGpsNavigator: GpsNavigator,
    errorNavigator: ErrorNavigator,
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
) {
    // The first argument is the start destination and the second is the graph's own route, so
    // navigating to Screen.OnBoarding.route opens the login destination.
    navigation(
        Screen.OnBoarding.Start.route,
        Screen.OnBoarding.route,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) {
        // The login destination gets the same lambdas as its enclosing graph, so it animates the
        // same way at either level.
        composable(
            route = Screen.OnBoarding.Start.route,
            enterTransition = enterTransition,
            exitTransition = exitTransition,
            popEnterTransition = popEnterTransition,
            popExitTransition = popExitTransition
        ) {
            LoginScreen()
        }

        // This screen uses fixed slide transitions instead of the graph's ones.
        composable(
            route = Screen.OnBoarding.Footer.route,
            enterTransition = enterSlideStart,
            exitTransition = exitSlideStart,
            popEnterTransition = enterSlideEnd,
            popExitTransition = exitSlideEnd
        ) {
            // footer.OnBoardingFooter is declared nowhere and no built code navigates to this route.
        }
    }
}
