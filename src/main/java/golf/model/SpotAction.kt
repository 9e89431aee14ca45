/*
 * A sealed set of action variants, most carrying facility, course and hole ids or view data;
 * Dismissed has no fields and offers one shared Default instance.
 */
package golf.model

import gps.pinplacement.PinPlacementViewData

sealed interface SpotAction {
    /**
     * Dismissed is not a data class, so separate instances are unequal by identity; only Default
     * is equal to Default.
     */
    class Dismissed : SpotAction {
        companion object {
            val Default = Dismissed()
        }
    }

    /**
     * The id may be null.
     */
    data class AddOrEditSpot(val id: Int?, val data: SpotNameViewData) : SpotAction
    data class ConfirmDelete(val text: String, val data: MapMarker, val isLoading: Boolean) : SpotAction

    data class EditPhotos(val facilityId: Int, val courseId: Int, val holeId: Int) : SpotAction
    data class HolesOverviewState(val expanded: Boolean) : SpotAction

    data class SetMapLocation(val facilityId: Int, val courseId: Int, val holeId: Int) : SpotAction
    /** The last hole was reached: the next click wraps to the first hole once the warning shows. */
    data class SetNewSpot(val showWarning: Boolean) : SpotAction
    data class SetPinPlacement(val data: PinPlacementViewData) : SpotAction

    data class SetNewSpotLocation(
        val facilityId: Int,
        val courseId: Int,
        val holeId: Int,
    ) : SpotAction
}
