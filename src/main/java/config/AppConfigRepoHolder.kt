package config

import androidx.navigation.NavHostController

/** Navigation for config-driven screens. */
class AppConfigRepoHolder(val navController: NavHostController)
