/*
 * Models the send screen as either one shared empty instance or a data snapshot holding payee
 * details, balance, amount, message and send-button settings.
 */
package app.payment.send

import fielddata.ActionUrl
interface SendScreenState {

    class EmptySendState : SendScreenState {

        companion object {
            val DEFAULT = EmptySendState()
        }

    }

    data class Data(
        val name: String,
        val username: String?,
        val profilePictureUrl: String,
        val balance: String,
        val amount: ActionUrl,
        val message: String,
        val sendBtnAmount: String,
        val isSendEnabled: Boolean,
        val isPayeeAccountNotValidated: Boolean,
    ) : SendScreenState
}
