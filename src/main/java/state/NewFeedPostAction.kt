package state

import app.image.key.ImageKey
import app.interaction.PostInteractionRequest
import elroza.ElroZaLocationInitData

/** What the new-post screen is asked to show or do next; [None] once it is acknowledged. */
sealed interface NewFeedPostAction {
    /**
     * The value set back once the screen has handled an action.
     */
    object None : NewFeedPostAction

    /** Pictures are being uploaded. */
    object Uploading : NewFeedPostAction

    /** Where a new picture comes from: camera or gallery. */
    object PictureOptions : NewFeedPostAction

    /** Edit or delete the picture with key [index]. */
    data class EditOptions(val index: Int) : NewFeedPostAction

    object CameraPermission : NewFeedPostAction

    /**
     * The picker is limited to maxSelectionCount pictures.
     */
    data class PickPictures(val maxSelectionCount: Int) : NewFeedPostAction

    data class CropPictures(val pictures: List<ImageKey>) : NewFeedPostAction

    /** Pick [property]'s date, not before [dateMillis]; the picker starts at [timeMillis]. */
    data class ShowDate(val property: NewFeedPostUiState.Property.Type, val dateMillis: Long, val timeMillis: Long) : NewFeedPostAction

    data class MaxPicturesReached(val count: Int) : NewFeedPostAction

    /**
     * Carries no detail; this one object stands for every failed upload.
     */
    object UploadError : NewFeedPostAction

    data class PictureSheet(val request: PostInteractionRequest) : NewFeedPostAction

    data class PropertySheet(val initData: ElroZaLocationInitData) : NewFeedPostAction

    /** Open the call-to-action screen. */
    object Cta : NewFeedPostAction
}
