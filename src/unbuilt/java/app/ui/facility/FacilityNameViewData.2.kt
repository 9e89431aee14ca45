package app.ui.facility

/**
 * Both fields default to blank, which renders nothing.
 */
data class FacilityNameViewData(
    val name: String = "",
    val image: String = ""
)
