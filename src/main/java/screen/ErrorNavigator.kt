package screen

import androidx.navigation.NavHostController

/** Error navigation of the onboarding graph. */
class ErrorNavigator(val navController: NavHostController)
