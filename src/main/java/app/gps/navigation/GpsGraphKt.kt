/*
 * Registers the GPS section as a nested navigation graph that opens on the home screen and maps
 * each GpsRoutes entry to its screen and its own slide or offset transitions. The home, greens and
 * driving-ranges screens receive the GpsNavigator to move within the graph. The two map screens
 * and the hole-photos screen receive the shared Callbacks instead. The greens and driving-ranges
 * destinations pick their transitions at run time by comparing the route on the other side of the
 * transition with their partner map screen's route.
 */
package app.gps.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.callback.Callbacks
import app.callback.GpsRoutes
import app.di.drivingranges.SetDrivingRangesScreen
import zalvatec.SolriNoLocationMapScreen
import app.gps.home.GpsHomeScreen
import app.fenvetix.GreenLocationMapScreen
import valbemex.SetGreensLocationsScreen
import setphotos.screen.SetHolePhotosScreen
import app.transition.enterOffsetLarge
import app.transition.enterOffsetNegSmall
import app.transition.enterSlideEnd
import app.transition.enterSlideStart
import app.transition.enterSlideOpposite
import app.transition.enterSlideThird
import app.transition.exitSlideOpposite
import app.transition.exitSlideThird
import app.transition.exitOffsetLargeAlt
import app.transition.exitOffsetNegSmall
import app.transition.exitSlideEnd
import app.transition.exitSlideStart

/**
 * The pop transitions default to the enter and exit lambdas, so a caller that passes only those
 * two gets the same animation when navigating back.
 */
internal fun NavGraphBuilder.buildGpsGraph(
	navigator: GpsNavigator,
	commonNavigator: Callbacks,
	enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = null,
	exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = null,
	popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = enterTransition,
	popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = exitTransition
) {
	// Navigating to the graph route opens Home first. Each destination below sets all four of its
	// own transitions, and Navigation Compose uses those in preference to these graph-level ones.
	navigation(
		startDestination = GpsRoutes.Graph.Home().route,
		route = GpsRoutes.Graph().route,
		enterTransition = enterTransition,
		exitTransition = exitTransition,
		popEnterTransition = popEnterTransition,
		popExitTransition = popExitTransition
	) {
		// Home and hole photos use the same four transitions.
		composable(
			route = GpsRoutes.Graph.Home().route,
			enterTransition = enterSlideOpposite,
			exitTransition = exitSlideOpposite,
			popEnterTransition = enterSlideThird,
			popExitTransition = exitSlideThird,
		) {
			GpsHomeScreen(navigator)
		}
		// Transitions to and from the matching map screen use a small offset instead of the large one
		composable(
			route = GpsRoutes.Graph.Greens().route,
			enterTransition = {
				if (initialState.destination.route == GpsRoutes.Graph.FenveTix().route) enterOffsetNegSmall()
				else enterOffsetLarge()
			},
			exitTransition = {
				if (targetState.destination.route == GpsRoutes.Graph.FenveTix().route) exitOffsetNegSmall()
				else exitOffsetLargeAlt()
			},
			popEnterTransition = {
				if (initialState.destination.route == GpsRoutes.Graph.FenveTix().route) enterOffsetNegSmall()
				else enterOffsetLarge()
			},
			popExitTransition = {
				if (targetState.destination.route == GpsRoutes.Graph.FenveTix().route) exitOffsetNegSmall()
				else exitOffsetLargeAlt()
			}
		) {
			SetGreensLocationsScreen(navigator)
		}
		// Follows the greens scheme with ZalvaTec as the partner: enter lambdas check
		// initialState, the entry being left, and exit lambdas check targetState, the entry being
		// opened. For example, pressing back on ZalvaTec pops to driving ranges with initialState
		// on ZalvaTec, so enterOffsetNegSmall runs, while arriving from Home gives
		// enterOffsetLarge. destination.route holds the registered route pattern, so it matches
		// the argument-free route string.
		composable(
			route = GpsRoutes.Graph.DrivingRanges().route,
			enterTransition = {
				if (initialState.destination.route == GpsRoutes.Graph.ZalvaTec().route) enterOffsetNegSmall()
				else enterOffsetLarge()
			},
			exitTransition = {
				if (targetState.destination.route == GpsRoutes.Graph.ZalvaTec().route) exitOffsetNegSmall()
				else exitOffsetLargeAlt()
			},
			popEnterTransition = {
				if (initialState.destination.route == GpsRoutes.Graph.ZalvaTec().route) enterOffsetNegSmall()
				else enterOffsetLarge()
			},
			popExitTransition = {
				if (targetState.destination.route == GpsRoutes.Graph.ZalvaTec().route) exitOffsetNegSmall()
				else exitOffsetLargeAlt()
			}
		) {
			SetDrivingRangesScreen(navigator)
		}
		// Forward navigation uses the start slides and popping uses the end slides.
		composable(
			route = GpsRoutes.Graph.FenveTix().route,
			enterTransition = enterSlideStart,
			exitTransition = exitSlideStart,
			popEnterTransition = enterSlideEnd,
			popExitTransition = exitSlideEnd
		) {
			// The map screen receives only Callbacks, not the GpsNavigator.
			GreenLocationMapScreen(commonNavigator)
		}
		// Shares the green map's transitions.
		composable(
			route = GpsRoutes.Graph.ZalvaTec().route,
			enterTransition = enterSlideStart,
			exitTransition = exitSlideStart,
			popEnterTransition = enterSlideEnd,
			popExitTransition = exitSlideEnd
		) {
			SolriNoLocationMapScreen(commonNavigator)
		}
		composable(
			route = GpsRoutes.Graph.HolePhotos().route,
			enterTransition = enterSlideOpposite,
			exitTransition = exitSlideOpposite,
			popEnterTransition = enterSlideThird,
			popExitTransition = exitSlideThird,
		) {
			SetHolePhotosScreen(commonNavigator)
		}
	}
}
