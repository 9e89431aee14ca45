package app.ui.bitmaps

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlin.math.max

/** Decodes a photo file (e.g. the camera's capture) into a bitmap whose longer side is at most a size. */
object BitmapDecoder {
    /** The file at [path] scaled to fit [size] pixels, or null when it can't be read as an image. */
    fun decode(path: String, size: Int): Bitmap? = decodeScaled(size) { options -> BitmapFactory.decodeFile(path, options) }

    /**
     * Reads the bounds first, decodes with the largest power-of-two sample size that keeps the
     * longer side at or above [maxSize], then scales the rest of the way down; never scales up.
     */
    internal fun decodeScaled(maxSize: Int, decode: (BitmapFactory.Options) -> Bitmap?): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        decode(bounds)
        val longer = max(bounds.outWidth, bounds.outHeight)
        // Bounds of zero or less mean nothing could be read as an image.
        if (longer <= 0) return null
        var sample = 1
        // E.g. longer 4000, maxSize 1000: 2000 ≥ 1000 gives 2, 1000 ≥ 1000 gives 4, 500 stops;
        // sample 4 decodes at 1000.
        while (longer / (sample * 2) >= maxSize) sample *= 2
        val bitmap = decode(BitmapFactory.Options().apply { inSampleSize = sample }) ?: return null
        val scale = maxSize.toFloat() / max(bitmap.width, bitmap.height)
        // Sampling may already land at or below maxSize; then no second bitmap is made.
        if (scale >= 1f) return bitmap
        // Each side is kept at least 1 pixel, since a zero side can't be created.
        return Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width * scale).toInt().coerceAtLeast(1),
            (bitmap.height * scale).toInt().coerceAtLeast(1),
            true,
        )
    }
}
