package app.giveaway.address

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import app.address.form.DeliveryAddressState
import fielddata.ActionUrl

/** Preview states of DeliveryAddressScreen: still loading, and an empty form. */
class DeliveryAddressSampleProvider : PreviewParameterProvider<DeliveryAddressState> {
    override val values: Sequence<DeliveryAddressState> = sequenceOf(
        DeliveryAddressState.Loading,
        DeliveryAddressState.Data(
            "Delivery address", ActionUrl(), ActionUrl(), ActionUrl(), ActionUrl(),
            ActionUrl(), ActionUrl(), ActionUrl(), ActionUrl(), false
        ),
    )
}
