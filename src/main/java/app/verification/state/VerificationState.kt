/*
 * Closed set of states where only ResendCode carries a payload, so an exhaustive when over it
 * needs no else branch.
 */
package app.verification.state

import app.scoring2.ResendCodeViewData

internal sealed interface VerificationState {
    data object SendCodeLoading : VerificationState
    data object Idle : VerificationState
    data class ResendCode(val data: ResendCodeViewData) : VerificationState
    data object Back : VerificationState
    data object BackToEditProfile : VerificationState
    data object Success : VerificationState
}
