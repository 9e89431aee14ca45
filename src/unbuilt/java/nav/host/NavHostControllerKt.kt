/*
 * Creates Compose navigation controllers that save their back stack to a Bundle and restore it
 * into a rebuilt controller. Each controller has graph, composable and dialog navigators, plus any
 * navigators the caller supplies.
 */
package nav.host

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.compose.ComposeNavGraphNavigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator

/**
 * Restoring goes through newNavController, so a restored controller has the same default
 * navigators as a new one.
 */
fun NavControllerSaver(context: Context): Saver<NavHostController, *> =
    Saver<NavHostController, Bundle>(
        save = { it.saveState() },
        restore = { navBundle ->
            newNavController(context).also { it.restoreState(navBundle) }
        },
    )

fun newNavController(context: Context) = NavHostController(context).apply {
    navigatorProvider.addNavigator(ComposeNavGraphNavigator(navigatorProvider))
    navigatorProvider.addNavigator(ComposeNavigator())
    navigatorProvider.addNavigator(DialogNavigator())
}

@Composable
fun rememberNavController(vararg navigators: Navigator<out NavDestination>): NavHostController {
    val context = LocalContext.current
    // The extra navigators act as keys, so passing a different set discards the saved controller
    // and builds a fresh one.
    val controller = rememberSaveable(
        *navigators,
        saver = NavControllerSaver(context),
    ) {
        newNavController(context)
    }

    // This runs on every composition, so the caller's navigators are added to both new and
    // restored controllers.
    navigators.forEach(controller.navigatorProvider::addNavigator)
    return controller
}

@Composable
fun NavController.currentBackStackEntryAsState(): State<NavBackStackEntry?> {
    // The state is null until the flow emits its first entry.
    return currentBackStackEntryFlow.collectAsState(initial = null)
}
