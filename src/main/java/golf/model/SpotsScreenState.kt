/*
 * Screen state is either Empty, via a shared Default compared by identity, or Content with title,
 * navigation, course name and markers.
 */
package golf.model

sealed interface SpotsScreenState {
    class Empty : SpotsScreenState {
        companion object {
            val Default = Empty()
        }
    }

    data class Content(
        val title: String,
        val navigation: HoleNavigationViewData,
        val courseName: String,
        val spots: List<MapMarker>,
        val supportsNewSpot: Boolean,
    ) : SpotsScreenState
}
