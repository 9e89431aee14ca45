/*
 * Describes the card entry form as either empty or filled with a title, per-field ActionUrl
 * values, an expiry format and the submit button's title and enabled flag; address fields and CSC
 * may be null.
 */
package payment.card

import fielddata.ActionUrl

sealed interface CardFormState {

    object Empty : CardFormState

    /**
     * Only code in this module can call this constructor directly.
     */
    data class Data internal constructor(
        val title: String,
        val number: ActionUrl,
        val expiryDate: ActionUrl,
        val postalCode: ActionUrl,
        val firstName: ActionUrl,
        val lastName: ActionUrl,
        val address1: ActionUrl?,
        val address2: ActionUrl?,
        val city: ActionUrl?,
        val state: ActionUrl?,
        val csc: ActionUrl?,
        val expiryDateFormat: String,
        val isButtonEnabled: Boolean,
        val buttonTitle: String,
    ) : CardFormState
}
