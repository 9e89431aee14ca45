package onboarding

import androidx.compose.animation.c0_2
import androidx.compose.animation.e0_2
import androidx.compose.animation.j_2
import footer.OnBoardingFooter
import app.di.login.LoginScreen
import app.callback.Routes
import transition.enterSlideEnd
import transition.enterSlideStart
import transition.exitSlideEnd
import transition.exitSlideStart
import w8.l0_2
import w8.t_2
import nav.host.composable
import nav.host.navigation

/** Adds the onboarding graph, which starts at the login screen. */
internal fun l0_2.buildOnBoardingGraph(
    enterTransition: ((j_2<t_2>) -> c0_2)? = null,
    exitTransition: ((j_2<t_2>) -> e0_2)? = null,
    popEnterTransition: ((j_2<t_2>) -> c0_2)? = enterTransition,
    popExitTransition: ((j_2<t_2>) -> e0_2)? = exitTransition,
) {
    // The pop transitions default to the enter and exit ones, so a caller passing only those gets
    // the same animations when going back.
    navigation(
        Routes.OnBoardingRoutes.Login.route,
        Routes.OnBoardingRoutes.route,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) {
        // Login receives the graph's own four transitions unchanged.
        composable(
            route = Routes.OnBoardingRoutes.Login.route,
            enterTransition = enterTransition,
            exitTransition = exitTransition,
            popEnterTransition = popEnterTransition,
            popExitTransition = popExitTransition
        ) {
            LoginScreen()
        }

        // This screen uses fixed slide transitions instead of the graph's ones.
        composable(
            route = Routes.OnBoardingRoutes.Footer.route,
            enterTransition = enterSlideStart,
            exitTransition = exitSlideStart,
            popEnterTransition = enterSlideEnd,
            popExitTransition = exitSlideEnd
        ) {
            OnBoardingFooter()
        }
    }
}
