/*
 * Holds the facility name, typed message and button enablement shown by the screen.
 */
package feedback

import app.ui.facility.FacilityNameViewData

data class SendFeedbackViewState(
    val facilityName: FacilityNameViewData? = null,
    val message: String = "",
    val isButtonEnabled: Boolean = false
)
