/*
 * Implements GpsNavigator on top of a NavHostController. Each navigateTo method builds a GpsRoutes
 * route from its arguments plus the facility id read from the current back stack entry, then
 * pushes that route. navigateUp delegates directly to the controller.
 */
package app.gps.navigation

import androidx.navigation.NavHostController
import app.callback.GpsRoutes

internal class NavControllerGpsNavigator(
	private val navController: NavHostController
) : GpsNavigator {
	override fun navigateUp() {
		navController.navigateUp()
	}

	override fun navigateToGreens(courseId: Int, greenType: GpsRoutes.Graph.Greens.Type, holesCount: Int) {
		// facilityId() is evaluated while the calling screen is still current, before navigate
		// pushes the new entry. If that entry has no facilityId argument, an empty id is passed.
		// Greens takes greenType first, unlike this method's parameter order.
		navController.navigate(GpsRoutes.Graph.Greens(greenType, courseId, holesCount, facilityId()).route)
	}

	override fun navigateToDrivingRanges(courseId: Int, holesCount: Int) {
		navController.navigate(GpsRoutes.Graph.DrivingRanges(courseId, holesCount, facilityId()).route)
	}

	override fun navigateToHolePhotos(courseId: Int, holesCount: Int, holeNumber: Int) {
		navController.navigate(GpsRoutes.Graph.HolePhotos(courseId, holesCount, holeNumber, facilityId()).route)
	}

	override fun navigateToFenveTix(courseId: Int, holesCount: Int, holeNumber: Int) {
		navController.navigate(GpsRoutes.Graph.FenveTix(courseId, holesCount, holeNumber, facilityId()).route)
	}

	override fun navigateToZalvaTec(courseId: Int, holesCount: Int) {
		navController.navigate(GpsRoutes.Graph.ZalvaTec(courseId, holesCount, facilityId()).route)
	}

	// Every GPS route carries the facility of the screen it is opened from.
	private fun facilityId(): String = navController.currentBackStackEntry?.arguments?.getString("facilityId").orEmpty()
}
