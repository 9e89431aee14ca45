/*
 * Carries the email and optional remaining-time text for a resend-code view.
 */
package app.scoring2

internal data class ResendCodeViewData(
    val remainingTime: String?,
    val email: String
)
