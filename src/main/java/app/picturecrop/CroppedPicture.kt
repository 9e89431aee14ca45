package app.picturecrop

import android.graphics.Bitmap
import app.image.key.ImageKey

/** A picture the cropper gave back: the key it was opened with (now holding the crop) and the cropped bitmap. */
data class CroppedPicture(val key: ImageKey, val bitmap: Bitmap)
