package holephotos

import app.image.key.ImageKey

/** The hole photos screen: its title and the hole's pictures in order (stored ones remote, new ones local). */
data class SetHolePhotosState(val title: String = "", val pictures: List<ImageKey> = emptyList())

/** What the hole photos screen is asked to show or open next; Idle once handled. */
sealed interface SetHolePhotosEvent {
    /**
     * Set after another event is handled, so that event fires only once.
     */
    object Idle : SetHolePhotosEvent
    object MaxPicturesReached : SetHolePhotosEvent
    object ShowAddPictureOptions : SetHolePhotosEvent
    object OpenCamera : SetHolePhotosEvent
    object OpenGallery : SetHolePhotosEvent
    object PicturesChanged : SetHolePhotosEvent
    object UploadFailed : SetHolePhotosEvent
    /**
     * index is the tapped picture's position in pictures.
     */
    data class ShowPictureOptions(val index: Int) : SetHolePhotosEvent
    /**
     * The pictures to crop.
     */
    data class OpenCropper(val pictures: List<ImageKey>) : SetHolePhotosEvent
}
