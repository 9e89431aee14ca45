/*
 * Records back stack changes in the navigator state as transitions, so a composable host can
 * animate them and then report when each one finishes. navigate pushes entries and popBackStack
 * pops them, and both mark the affected entries as transitioning. transitionsInProgress exposes
 * those entries until onTransitionComplete is called for each one. The visible flag is false after
 * a push and true after a pop, which shows the direction of the last change. Every state-backed
 * member needs the navigator to be attached to a NavController first.
 */
package app.navigation.animated

import android.annotation.SuppressLint
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import kotlinx.coroutines.flow.StateFlow

@Deprecated(
    message = "Replace with ComposeNavigator from Androidx Navigation and change import from com.google.accompanist.navigation.animation.AnimatedComposeNavigator to androidx.navigation.compose.ComposeNavigator.",
    replaceWith = ReplaceWith(expression = "ComposeNavigator", "androidx.navigation.compose.ComposeNavigator"),
)
@Navigator.Name(AnimatedComposeNavigator.NAME)
@ExperimentalAnimationApi
class AnimatedComposeNavigator private constructor() : Navigator<AnimatedComposeNavigator.Destination>() {

    /**
     * Shared Compose state that starts false and is true only when the most recent operation was
     * popBackStack.
     */
    internal val visible = mutableStateOf(false)

    @Deprecated(
        message = "Replace with Androidx ComposeNavigator.createDestination from Androidx Navigation",
    )
    /**
     * The placeholder destination has empty content, so it draws nothing if shown.
     */
    override fun createDestination(): Destination {
        return Destination(this) { }
    }

    @Deprecated(
        message = "Replace with Androidx ComposeNavigator.Destination and change import to androidx.navigation.compose.ComposeNavigator.",
        replaceWith = ReplaceWith(expression = "ComposeNavigator.Destination", "androidx.navigation.compose.ComposeNavigator"),
    )
    @ExperimentalAnimationApi
    @NavDestination.ClassType(Composable::class)
    class Destination(
        navigator: AnimatedComposeNavigator,
        val content: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit,
    ) : NavDestination(navigator)

    @SuppressLint("NewApi")
    public override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?,
    ) {
        /**
         * Entries are pushed in list order, and each stays in transitionsInProgress until
         * onTransitionComplete is called for it. An empty list pushes nothing but still sets
         * visible to false.
         */
        entries.forEach { entry ->
            state.pushWithTransition(entry)
        }
        visible.value = false
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        // popUpTo and every entry above it are removed; savedState asks the state to keep their
        // saved state for a later restore.
        state.popWithTransition(popUpTo, savedState)
        visible.value = true
    }

    internal val backStack: StateFlow<List<NavBackStackEntry>>
        get() = state.backStack

    internal val transitionsInProgress: StateFlow<Set<NavBackStackEntry>>
        get() = state.transitionsInProgress

    /**
     * Without this call the entry stays in transitionsInProgress.
     */
    internal fun onTransitionComplete(entry: NavBackStackEntry) {
        state.markTransitionComplete(entry)
    }

    companion object {
        const val NAME = "animatedComposable"

        @Deprecated(
            message = "Replace with Androidx ComposeNavigator and change import to androidx.navigation.compose.ComposeNavigator.",
            replaceWith = ReplaceWith("ComposeNavigator()", "androidx.navigation.compose.ComposeNavigator"),
        )
        /**
         * The constructor is private, so this is the only way to get an instance.
         */
        fun create(): AnimatedComposeNavigator = AnimatedComposeNavigator()
    }
}
