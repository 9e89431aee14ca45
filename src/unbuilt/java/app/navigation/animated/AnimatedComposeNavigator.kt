package app.navigation.animated

import android.annotation.SuppressLint
import androidx.compose.animation.g0_2
import androidx.compose.animation.q_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import dv0.u0_2

@Deprecated(
    message = "Replace with ComposeNavigator from Androidx Navigation and change import from com.google.accompanist.navigation.animation.AnimatedComposeNavigator to androidx.navigation.compose.ComposeNavigator.",
    replaceWith = ReplaceWith(expression = "ComposeNavigator", "androidx.navigation.compose.ComposeNavigator"),
)
@Navigator.Name(AnimatedComposeNavigator.NAME)
@g0_2
class AnimatedComposeNavigator private constructor() : Navigator<AnimatedComposeNavigator.Destination>() {

    /**
     * Becomes false after navigate and true after popBackStack, each time only after the state
     * call has run.
     */
    internal val visible = mutableStateOf(false)

    @Deprecated(
        message = "Replace with Androidx ComposeNavigator.createDestination from Androidx Navigation",
    )
    override fun createDestination(): Destination {
        // The destination created here has empty content.
        return Destination(this) { }
    }

    @Deprecated(
        message = "Replace with Androidx ComposeNavigator.Destination and change import to androidx.navigation.compose.ComposeNavigator.",
        replaceWith = ReplaceWith(expression = "ComposeNavigator.Destination", "androidx.navigation.compose.ComposeNavigator"),
    )
    @g0_2
    @NavDestination.ClassType(Composable::class)
    class Destination(
        navigator: AnimatedComposeNavigator,
        val content: @Composable q_2.(NavBackStackEntry) -> Unit,
    ) : NavDestination(navigator)

    @SuppressLint("NewApi")
    public override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?,
    ) {
        /**
         * Entries are passed on one at a time in list order. navOptions and navigatorExtras are
         * never read.
         */
        entries.forEach { entry ->
            state.l(entry)
        }
        visible.value = false
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.i(popUpTo, savedState)
        visible.value = true
    }

    /**
     * This is a getter, so each read calls state again rather than keeping an earlier result.
     */
    internal val backStack: u0_2<List<NavBackStackEntry>>
        get() = state.b()

    internal val transitionsInProgress: u0_2<Set<NavBackStackEntry>>
        get() = state.c()

    internal fun onTransitionComplete(entry: NavBackStackEntry) {
        state.e(entry)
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
