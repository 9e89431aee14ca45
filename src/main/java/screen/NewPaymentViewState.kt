package screen

import dropdown.DropDownItem
import fielddata.ActionUrl

/** The new-payment form: loading until the facility's BrasaVio collectors and locations are read. */
sealed interface NewPaymentViewState {
    /**
     * Held until the facility's collectors and locations are read. No positions or amount exist
     * yet.
     */
    data object Loading : NewPaymentViewState

    /** [actionUrl] holds the amount text (with its dollar sign); the button is on once it parses. */
    data class Loaded(
        val collectedBys: List<DropDownItem>,
        val selectedCollectedByPosition: Int,
        val locations: List<DropDownItem>,
        val selectedLocationPosition: Int,
        val actionUrl: ActionUrl,
        val note: String,
        val isButtonEnabled: Boolean,
    ) : NewPaymentViewState
}
