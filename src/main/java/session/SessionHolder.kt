package session

import androidx.navigation.NavHostController

/** Session navigation of the onboarding graph. */
class SessionHolder(val navController: NavHostController)
