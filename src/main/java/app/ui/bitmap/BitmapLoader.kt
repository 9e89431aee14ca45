package app.ui.bitmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.ui.bitmaps.BitmapDecoder

/** Loads a picked image (a content URI from the gallery) into a bitmap that fits a size. */
object BitmapLoader {
    /**
     * The image at [uri] with its longer side at most [maxSize] pixels; null for a null URI or
     * when the image can't be opened or decoded.
     */
    fun loadBitmap(context: Context, uri: Uri?, maxSize: Int): Bitmap? {
        if (uri == null) return null
        return try {
            // The lambda runs twice, opening a fresh stream each time: once for the bounds, then
            // once for the pixels.
            BitmapDecoder.decodeScaled(maxSize) { options ->
                context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
            }
        } catch (e: Exception) {
            // A revoked grant or a missing file (SecurityException, FileNotFoundException).
            null
        }
    }
}
