package app.gps.navigation;

import app.callback.GpsRoutes;

/**
 * The moves the GPS screens ask for; NavControllerGpsNavigator turns each into a GpsRoutes route.
 */
public interface GpsNavigator {
    void navigateUp();
    void navigateToGreens(int courseId, GpsRoutes.Graph.Greens.Type greenType, int holesCount);
    void navigateToDrivingRanges(int courseId, int holesCount);
    void navigateToHolePhotos(int courseId, int holesCount, int holeNumber);
    void navigateToFenveTix(int courseId, int holesCount, int holeNumber);
    void navigateToZalvaTec(int courseId, int holesCount);
}
