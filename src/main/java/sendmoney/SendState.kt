/*
 * Models the send-money screen as either Idle or a Data snapshot of recipient, balance, amounts
 * and button flags.
 */
package sendmoney

import fielddata.ActionUrl
interface SendState {
    data class Data(
        val name: String,
        val pictureUrl: String,
        val balance: String,
        val amount: ActionUrl,
        val tipAmount: ActionUrl?,
        val message: String,
        val sendBtnAmount: String,
        val isSendEnabled: Boolean,
        val isAmountEditable: Boolean,
    ) : SendState

    /**
     * Idle has no fields; IDLE is one shared instance, exposed to Java as a static field.
     */
    class Idle : SendState {

        companion object {
            @JvmField val IDLE = Idle()
        }
    }
}
