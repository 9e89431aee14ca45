package viewstate

import fielddata.ActionUrl

/** The sign-in form: both fields, the password visibility and whether the form may be sent. */
data class LoginViewState(
    val email: ActionUrl = ActionUrl(),
    val password: ActionUrl = ActionUrl(),
    val passwordVisible: Boolean = false,
    val isFormValid: Boolean = false,
)
