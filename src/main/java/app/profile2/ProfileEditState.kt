/*
 * Represents the profile edit screen as either Idle or a Data snapshot of its picture, fields and
 * button state.
 */
package app.profile2

import fielddata.ActionUrl
import app.profile.views.ImageState

sealed interface ProfileEditState {

    data class Data(
        val picture: ImageState,
        val initials: String,
        val username: ActionUrl?,
        val firstName: ActionUrl,
        val lastName: ActionUrl,
        val email: ActionUrl,
        val phone: ActionUrl,
        val isBtnEnabled:Boolean
    ) : ProfileEditState

    object Idle : ProfileEditState
}
