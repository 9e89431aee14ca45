package app.bitmap

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import javax.inject.Inject

/** Turns a picture into the bytes an upload sends (JPEG). */
class BitmapUtils @Inject constructor() {
    /**
     * Quality 80 on the 0–100 scale. Any transparency is lost, since JPEG has no alpha channel.
     */
    fun toBytes(bitmap: Bitmap): ByteArray =
        ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }.toByteArray()
}
