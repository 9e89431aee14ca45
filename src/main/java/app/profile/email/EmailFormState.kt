package app.profile.email

import fielddata.ActionUrl

/** The new-email form: the typed address with its error, and whether it may be submitted. */
data class EmailFormState(
    val email: ActionUrl = ActionUrl(),
    val isValid: Boolean = false,
) {
    /**
     * Sets the address and its validity together, so isValid never describes an older address.
     */
    fun withEmail(email: ActionUrl, isValid: Boolean) = copy(email = email, isValid = isValid)
}
