package account

import androidx.navigation.NavHostController
import screen.Screen

/** Account navigation of the signed-in graph: the splash hands over to Home. */
class AccountHolder(val navController: NavHostController) {
    fun toHome() {
        navController.navigate(Screen.SignedIn.Home.route) {
            popUpTo(Screen.SignedIn.Splash.route) { inclusive = true }
        }
    }
}
