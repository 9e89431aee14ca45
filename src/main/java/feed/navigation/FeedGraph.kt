/*
 * Builds the feed's nested navigation graph, which registers one destination for each feed screen
 * under the Routes.Feed() route. The graph opens on the Start route. The caller's two navigator
 * objects are passed unchanged to the screens that take them. Each destination sets all four of
 * its transitions explicitly.
 */
package feed.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.callback.Callbacks
import app.callback.Routes
import app.feed.injection.NewFeedPostScreen
import app.giveaway.SelectGiveawayScreen
import feed.comments.ui.FeedCommentsScreen
import feed.cta.di.ctaScreen
import feed.singlepost.SingleFeedPostScreen
import feedscreen.FeedMainScreen
import app.transition.enterSlideOpposite as detailEnter
import app.transition.exitSlideOpposite as detailExit
import app.transition.enterSlideThird as detailPopEnter
import app.transition.exitSlideThird as detailPopExit
import app.transition.enterSlideStart as pageEnter
import app.transition.enterSlideStart as startEnter
import app.transition.exitSlideStart as startExit
import app.transition.enterSlideEnd as startPopEnter
import app.transition.exitSlideEnd as startPopExit

// Registers the feed screens as a nested graph; pop transitions fall back to the enter/exit ones.
fun NavGraphBuilder.feedGraph(
    commonNavigator: Callbacks,
    navigator: ChangeListener,
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition
) {
    // These graph-level transitions run when navigating into or out of the feed graph as a whole.
    // Inside it, each destination below supplies its own non-null transitions, and Navigation
    // Compose uses those instead.
    navigation(
        startDestination = Routes.Feed.Graph.Start.route,
        route = Routes.Feed().route,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition
    ) {
        // This route is the same value as startDestination above, so navigating to Routes.Feed()
        // shows this screen first.
        composable(
            route = Routes.Feed.Graph.Start.route,
            enterTransition = startEnter,
            exitTransition = startExit,
            popEnterTransition = startPopEnter,
            popExitTransition = startPopExit
        ) {
            FeedMainScreen(
                navigator = navigator
            )
        }
        // NewPost is the only destination that uses the detail set of transitions. The others use
        // the start set.
        composable(
            route = Routes.Feed.NewPost().route,
            enterTransition = detailEnter,
            exitTransition = detailExit,
            popEnterTransition = detailPopEnter,
            popExitTransition = detailPopExit,
        ) {
            // The common navigator comes first here, while ctaScreen takes the two navigators in
            // the reverse order.
            NewFeedPostScreen(commonNavigator, navigator)
        }
        // Cta, Comments, SingleFeedPost and Giveaway share one transition set. Both pageEnter and
        // startEnter alias enterSlideStart, so these screens slide in like the start screen.
        composable(
            route = Routes.Feed.Cta().route,
            enterTransition = pageEnter,
            exitTransition = startExit,
            popEnterTransition = startPopEnter,
            popExitTransition = startPopExit,
        ) {
            ctaScreen(navigator, commonNavigator)
        }

        composable(
            route = Routes.Feed.Comments().route,
            enterTransition = pageEnter,
            exitTransition = startExit,
            popEnterTransition = startPopEnter,
            popExitTransition = startPopExit,
        ) {
            // The comments screen gets no navigator, so nothing from this graph can drive
            // navigation inside it.
            FeedCommentsScreen()
        }

        composable(
            route = Routes.Feed.SingleFeedPost().route,
            enterTransition = pageEnter,
            exitTransition = startExit,
            popEnterTransition = startPopEnter,
            popExitTransition = startPopExit,
        ) {
            // This screen gets both navigators, in the same order as ctaScreen: the feed one
            // first, then the common one.
            SingleFeedPostScreen(navigator, commonNavigator)
        }

        composable(
            route = Routes.Feed.Giveaway().route,
            enterTransition = pageEnter,
            exitTransition = startExit,
            popEnterTransition = startPopEnter,
            popExitTransition = startPopExit,
        ) {
            // This screen gets only the common callbacks and never the feed navigator.
            SelectGiveawayScreen(commonNavigator)
        }
    }
}
