/*
 * Holds a facility's name and image value for display.
 */
package app.ui.facility

data class FacilityNameViewData(
    val name: String,
    val image: String
)
