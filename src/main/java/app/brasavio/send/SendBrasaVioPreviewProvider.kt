package app.brasavio.send

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import app.payment.send.SendScreenState
import fielddata.ActionUrl

/** The send screen's states for its preview: loading, and a payee with the amount still empty. */
class SendBrasaVioPreviewProvider : PreviewParameterProvider<SendScreenState> {
    override val values = sequenceOf(
        SendScreenState.EmptySendState.DEFAULT,
        SendScreenState.Data(
            name = "John Doe",
            username = "johndoe",
            profilePictureUrl = "",
            balance = "$25.00",
            amount = ActionUrl("$"),
            message = "",
            sendBtnAmount = "$0",
            isSendEnabled = false,
            isPayeeAccountNotValidated = false,
        ),
    )
}
