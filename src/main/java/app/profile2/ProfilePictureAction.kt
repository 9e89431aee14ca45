/*
 * Enumerates profile picture actions: three data classes carry a value, while the four objects are
 * stateless singletons compared by identity.
 */
package app.profile2

import alerts.AlertUi

sealed interface ProfilePictureAction{
    object Dismiss: ProfilePictureAction
    data class ImageUpdated(val alertUI: AlertUi): ProfilePictureAction
    object Confirm: ProfilePictureAction
    object Retry: ProfilePictureAction
    data class RemoveImageConfirmation(val isLoading: Boolean): ProfilePictureAction
    data class UpdatePicture(val isSet: Boolean): ProfilePictureAction
    object Close: ProfilePictureAction
}
