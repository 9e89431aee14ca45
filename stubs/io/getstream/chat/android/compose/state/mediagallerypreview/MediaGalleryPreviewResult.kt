// Stands in for Stream Chat's Compose media gallery result (not served here): what the gallery
// preview of a message's media hands back to the message list (quote the message, or show it).
package io.getstream.chat.android.compose.state.mediagallerypreview

enum class MediaGalleryPreviewResultType { QUOTE, SHOW_IN_CHAT }

data class MediaGalleryPreviewResult(
    val messageId: String,
    val parentMessageId: String?,
    val resultType: MediaGalleryPreviewResultType,
)
