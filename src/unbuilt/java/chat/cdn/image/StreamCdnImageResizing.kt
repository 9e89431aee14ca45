/*
 * Holds CDN image resizing settings that withImageResizing reads to decide whether an image URL is
 * rewritten and with which values.
 */
package chat.cdn.image

import androidx.annotation.FloatRange
import io.getstream.chat.android.models.streamcdn.image.StreamCdnCropImageMode
import io.getstream.chat.android.models.streamcdn.image.StreamCdnResizeImageMode

/**
 * Both percentages must be above 0 and at most 1; the modes may be null and are passed on as
 * given.
 */
public data class StreamCdnImageResizing(
    val imageResizingEnabled: Boolean,
    @FloatRange(from = 0.00, to = 1.00, fromInclusive = false) val resizedWidthPercentage: Float,
    @FloatRange(from = 0.00, to = 1.00, fromInclusive = false) val resizedHeightPercentage: Float,
    val resizeMode: StreamCdnResizeImageMode?,
    val cropMode: StreamCdnCropImageMode?,
) {

    public companion object {
        /** Returns a configuration with resizing turned off and full-size percentages. */
        fun defaults(): StreamCdnImageResizing {
            return StreamCdnImageResizing(
                imageResizingEnabled = false,
                resizedWidthPercentage = 1.00f,
                resizedHeightPercentage = 1.00f,
                resizeMode = null,
                cropMode = null,
            )
        }
    }
}
