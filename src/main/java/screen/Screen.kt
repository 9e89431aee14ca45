package screen

/**
 * The app's navigation routes: the onboarding graph (sign-in) and the signed-in graph, each with
 * the destinations the code names.
 */
sealed class Screen(val route: String) {

    /** The sign-in graph; Start is its first destination. */
    data object OnBoarding : Screen("onboarding") {
        /**
         * Each child route is its graph's route plus a segment, e.g. "onboarding" and
         * "onboarding/login".
         */
        data object Start : Screen("onboarding/login")
        data object Footer : Screen("onboarding/footer")
    }

    /** The signed-in graph; the splash opens it and hands over to Home. */
    data object SignedIn : Screen("signed_in") {
        /**
         * Routes are matched as strings, so each must stay unique.
         */
        data object Splash : Screen("signed_in/splash")
        data object Home : Screen("signed_in/home")
        data object Account : Screen("signed_in/account")
        data object PersonalDetails : Screen("signed_in/account/personal_details")
        data object NotificationsSettings : Screen("signed_in/account/notifications")
    }
}
