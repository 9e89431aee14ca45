package onboarding

import app.callback.Routes
import w8.q0_2

/** Navigates to the second onboarding screen. */
class OnBoardingNavigator(private val navHostController: q0_2): NavigationHost{
    override fun navigate() {
        // This route must match the Footer destination registered in buildOnBoardingGraph.
        navHostController.t0(Routes.OnBoardingRoutes.Footer.route)
    }

}
