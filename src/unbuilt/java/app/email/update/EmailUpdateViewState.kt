/*
 * Email update form state, where the email is wrapped in an empty ActionUrl and Next starts out
 * disabled.
 */
package app.email.update

import app.viewdata.ActionUrl

data class EmailUpdateViewState(
    val email: ActionUrl = ActionUrl(""),
    val isNextEnabled: Boolean = false
)
