package app.callback

/**
 * Route strings of the GPS graph (app.gps.navigation.buildGpsGraph). A route built without values is the
 * pattern the graph registers; built with values, it is the address a navigate call goes to. Every route
 * carries facilityId (optional query argument) because each GPS view model reads it from its saved state.
 */
sealed class GpsRoutes(val route: String) {
    /** The nested graph; navigating to Graph(facilityId) opens Home with that facility. */
    class Graph(facilityId: Any = "{facilityId}") : GpsRoutes("gps/$facilityId") {
        /**
         * facilityId is a path segment here, not the query argument the other screens use.
         */
        class Home(facilityId: Any = "{facilityId}") : GpsRoutes("gps/home/$facilityId")

        /**
         * A Type goes in as its ordinal (GREENS 0, TEE_BOXES 1); any other value, the placeholder
         * included, goes in as text. Reordering Type changes which type an ordinal reads as.
         */
        class Greens(type: Any = "{type}", id: Any = "{id}", holesCount: Any = "{holesCount}", facilityId: Any = "{facilityId}") :
            GpsRoutes("gps/greens/${(type as? Type)?.ordinal ?: type}/$id/$holesCount?facilityId=$facilityId") {
            /** Which locations the screen sets: the "type" argument holds its ordinal. */
            enum class Type { GREENS, TEE_BOXES }
        }

        class DrivingRanges(id: Any = "{id}", holesCount: Any = "{holesCount}", facilityId: Any = "{facilityId}") :
            GpsRoutes("gps/drivingranges/$id/$holesCount?facilityId=$facilityId")

        /**
         * courseId, holesCount and holeId fill the path in this order, under these names.
         */
        class HolePhotos(courseId: Any = "{courseId}", holesCount: Any = "{holesCount}", holeId: Any = "{holeId}", facilityId: Any = "{facilityId}") :
            GpsRoutes("gps/holephotos/$courseId/$holesCount/$holeId?facilityId=$facilityId")

        class FenveTix(courseId: Any = "{courseId}", holesCount: Any = "{holesCount}", holeId: Any = "{holeId}", facilityId: Any = "{facilityId}") :
            GpsRoutes("gps/fenvetix/$courseId/$holesCount/$holeId?facilityId=$facilityId")

        class ZalvaTec(id: Any = "{id}", holesCount: Any = "{holesCount}", facilityId: Any = "{facilityId}") :
            GpsRoutes("gps/zalvatec/$id/$holesCount?facilityId=$facilityId")
    }
}
