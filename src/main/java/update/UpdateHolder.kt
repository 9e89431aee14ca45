package update

import androidx.navigation.NavHostController

/** Navigation of the app-update screens; they join the signed-in graph with the update part. */
class UpdateHolder(val navController: NavHostController)
