package app.ui.payment2

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import app.scorecard.nav.CardState
import delivery.method.DeliveryMethod
import localization.ResourceIds

/** The payment methods screen's states for its preview: a saved card, no card in the state, and loading. */
class CardStatePreviewProvider : PreviewParameterProvider<CardState> {
    /**
     * Each value renders one preview: a saved card with its button disabled, no card with the
     * button enabled, and NoCard.
     */
    override val values = sequenceOf(
        CardState.CardButtonState(
            DeliveryMethod.Card("Bank Name", "**** 4242", ResourceIds.DrawableIds.cardIcon, 1, null),
            isButtonEnabled = false,
        ),
        CardState.CardButtonState(null, isButtonEnabled = true),
        CardState.NoCard,
    )
}
