/*
 * A closed set of picture events that a `when` can match exhaustively; most cases are data-free
 * singletons.
 */
package app.feed.pictures

import app.image.key.ImageKey

internal sealed interface PictureAction {
    object PicturesCleared : PictureAction

    object PickerDismissed : PictureAction

    object PictureAdded : PictureAction

    data class MaxPictureCountReached(val count: Int) : PictureAction

    object PictureRemoved : PictureAction

    object PictureMoved : PictureAction

    data class PictureOptions(val key: Int) : PictureAction

    object PicturesReordered : PictureAction

    /**
     * One of three cases that carry data, with MaxPictureCountReached and PictureOptions; it
     * carries image keys.
     */
    data class CropPictures(val pictures: List<ImageKey>) : PictureAction
}
