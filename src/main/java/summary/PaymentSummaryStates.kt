package summary

import app.usecase.utils.CurrencyFormatter
import payment.BrasaVioPayment
import payment.BrasaVioPayment.BrasaVioPaymentStatus

/** The payment the summary shows: the facility ([orderId]) and the payment's id. */
data class PaymentPayload(val orderId: Int, val paymentId: Int)

/** The refund confirmation: [Pending] while it is asked for; [inFlight] once the refund request runs. */
sealed interface RefundState {
    /**
     * No refund is being confirmed.
     */
    data object Idle : RefundState

    data class Pending(val inFlight: Boolean) : RefundState
}

/** A settled payment as the summary shows it: paid ([Complete]) or [Refunded]. */
sealed interface PaymentUiState {
    val title: String

    /**
     * Its empty title lets code read title before the payment has loaded.
     */
    data object Loading : PaymentUiState {
        override val title = ""
    }

    data class Complete(
        override val title: String,
        val amount: String,
        val tipAmount: String,
        val client: String,
        val collectedBy: String,
        val notes: String?,
    ) : PaymentUiState

    data class Refunded(
        override val title: String,
        val amount: String,
        val client: String,
        val createdBy: String,
    ) : PaymentUiState
}

/** Null for a pending payment: that one shows its QR code on the details screen instead. */
fun BrasaVioPayment.toUiState(payload: PaymentPayload, formatter: CurrencyFormatter): PaymentUiState? = when (status) {
    // A when used as a value must cover every status, so a new status fails to compile until it is
    // mapped here.
    BrasaVioPaymentStatus.PENDING -> null
    // A blank note becomes null, the same as having no note.
    BrasaVioPaymentStatus.COMPLETED -> PaymentUiState.Complete(
        title = title,
        amount = formatter.formatSignedDollars(amount),
        tipAmount = formatter.formatSignedDollars(fee),
        client = customerName,
        collectedBy = collectedByName,
        notes = note.takeIf { it.isNotBlank() },
    )
    // A refund carries no tip or notes, and the collector's name is shown as its creator.
    BrasaVioPaymentStatus.REFUNDED -> PaymentUiState.Refunded(
        title = title,
        amount = formatter.formatSignedDollars(amount),
        client = customerName,
        createdBy = collectedByName,
    )
}
