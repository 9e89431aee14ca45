/*
 * Holds the create-account form's name and password fields, password flags, legal link URLs and
 * picture state, each with a default so the state can be built with no arguments.
 */
package account.ui

import action.ActionUrl
import app.profile.views.ImageState
import legal.defaultPrivacyPolicyUrl
import legal.defaultTermsUrl

internal data class CreateAccountViewState(
    val firstName: ActionUrl = ActionUrl(""),
    val lastName: ActionUrl = ActionUrl(""),
    val password: ActionUrl = ActionUrl(""),
    val isPasswordAvailable: Boolean = false,
    val isPasswordVisible: Boolean = false,
    val termsUrl: String = defaultTermsUrl(),
    val privacyPolicyUrl: String = defaultPrivacyPolicyUrl(),
    val picture: ImageState = ImageState.Empty
)
