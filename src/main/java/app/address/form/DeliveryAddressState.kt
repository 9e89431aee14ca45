/*
 * Represents the delivery-address form as either Loading or Data. Data carries a title, eight
 * ActionUrl field values and a flag for whether the button is enabled. It keeps every property
 * private and exposes each one through a matching getter.
 */
package app.address.form

import fielddata.ActionUrl
sealed interface DeliveryAddressState {

    /**
     * As a data class, equality and hashCode cover all ten properties, so two Data instances are
     * equal only when every field value and the flag match.
     */
    data class Data(
        private val title: String,
        private val firstName: ActionUrl,
        private val lastName: ActionUrl,
        private val addressLine1: ActionUrl,
        private val addressLine2: ActionUrl,
        private val city: ActionUrl,
        private val state: ActionUrl,
        private val postalCode: ActionUrl,
        private val phoneNumber: ActionUrl,
        private val isButtonEnabled: Boolean
    ) : DeliveryAddressState {

        fun getTitleText(): String = title

        fun getFirstNameText(): ActionUrl = firstName

        fun getLastNameText(): ActionUrl = lastName

        fun getAddressLine1Text(): ActionUrl = addressLine1

        fun getAddressLine2Text(): ActionUrl = addressLine2

        fun getCityText(): ActionUrl = city

        fun getStateText(): ActionUrl = state

        fun getPostalCodeText(): ActionUrl = postalCode

        fun getPhoneNumberText(): ActionUrl = phoneNumber

        fun isButtonEnabledValue(): Boolean = isButtonEnabled
    }

    data object Loading : DeliveryAddressState {
        override fun toString(): String {
            return "Loading"
        }
    }

}
