package palette

import androidx.compose.ui.graphics.Color

/** The payment details' status colours: waiting for the payment, and the delete action. */
val Warning = Color(ManageGolfCashColors.pending())

/**
 * Danger is fixed here, unlike the other colours, which come from ManageGolfCashColors.
 */
val Danger = Color(0xFFD93025)

/** The payment summary's status colours: paid, and refunded. */
val SuccessColor = Color(ManageGolfCashColors.paid())

val RefundedColor = Color(ManageGolfCashColors.refunded())
