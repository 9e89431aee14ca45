/*
 * Rewrites an image URL string with CDN resize settings when they are enabled and otherwise
 * returns it unchanged.
 */
package chat.cdn.image

import annotations.ApiMarker
import cdn.resizedImageUrl

@ApiMarker
public fun String.withImageResizing(streamCdnImageResizing: StreamCdnImageResizing): String {
    // With defaults(), resizing is off, so the URL comes back as is.
    return if (streamCdnImageResizing.imageResizingEnabled) {
        resizedImageUrl(
            url = this,
            resizedWidthPercentage = streamCdnImageResizing.resizedWidthPercentage,
            resizedHeightPercentage = streamCdnImageResizing.resizedHeightPercentage,
            resizeMode = streamCdnImageResizing.resizeMode,
            cropMode = streamCdnImageResizing.cropMode
        )
    } else {
        this
    }
}
