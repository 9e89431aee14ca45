package app.brasavio.whotopay

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import app.brasavio.whotopay.model.PayeeItem
import app.brasavio.whotopay.model.WhoToPayState
import customer.views.CustomerViewData

/** The who-to-pay screen's states for its preview: loading, the facility with buddies, the facility alone. */
class WhoToPayStateProvider : PreviewParameterProvider<WhoToPayState> {
    /**
     * The blank PayeeItem id marks the buddies group; the last state leaves item null, so it shows
     * no buddies.
     */
    override val values = sequenceOf(
        WhoToPayState.LoadingViewState,
        WhoToPayState.ContentViewState(
            payFacility = true,
            item = PayeeItem("", "Send BrasaVio to your buddies", listOf(PayeeItem.PayeeClickEvent(CustomerViewData(1, "John Doe", "johndoe"), isBuddy = true))),
        ),
        WhoToPayState.ContentViewState(payFacility = true),
    )
}
