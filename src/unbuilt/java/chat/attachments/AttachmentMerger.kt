/*
 * Merges newly received messages with previously known ones, matched by id. A new attachment that
 * matches an old one keeps the old image URL when the helper allows it. mergeMessages looks up
 * each message's old version, and mergeMessage passes both attachment lists to mergeAttachments.
 * mergeAttachments pairs each new attachment with the first old one whose descriptive fields are
 * equal, then mergeImageUrl decides whether the URL carries over.
 */
package chat.attachments

import helpers.AttachmentHelper
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message

class AttachmentMerger(
    private val attachmentHelper: AttachmentHelper = AttachmentHelper()
) {

    /**
     * An attachment counts as empty when author, link, title, text, name and fallback are all null
     * or blank and fileSize is zero. mimeType and type are not checked.
     */
    private fun isEmptyAttachment(attachment: Attachment): Boolean =
        with(attachment) {
            authorName.isNullOrBlank() &&
                    titleLink.isNullOrBlank() &&
                    fileSize == 0 &&
                    title.isNullOrBlank() &&
                    text.isNullOrBlank() &&
                    name.isNullOrBlank() &&
                    fallback.isNullOrBlank()
        }

    /**
     * imageUrl is not among the compared fields, so a match can differ in image URL. An empty old
     * attachment never counts as a duplicate, so blank entries pass no URL on.
     */
    private fun isDuplicateAttachment(old: Attachment, new: Attachment): Boolean =
        old.authorName == new.authorName &&
                old.titleLink == new.titleLink &&
                old.mimeType == new.mimeType &&
                old.fileSize == new.fileSize &&
                old.title == new.title &&
                old.text == new.text &&
                old.type == new.type &&
                old.name == new.name &&
                old.fallback == new.fallback &&
                !isEmptyAttachment(old)

    // Carries the previous image URL over to the new attachment when the helper accepts it.
    private fun mergeImageUrl(new: Attachment, old: Attachment?): Attachment =
        if (old != null &&
            !old.imageUrl.isNullOrEmpty() &&
            new.imageUrl != old.imageUrl &&
            attachmentHelper.hasValidImageUrl(old) &&
            attachmentHelper.canReuseImageUrl(old)
        ) {
            new.copy(imageUrl = old.imageUrl)
        } else {
            new
        }

    private fun mergeMessage(new: Message, old: Message?): Message =
        if (new.attachments.isNotEmpty() && old != null) {
            new.copy(attachments = mergeAttachments(new.attachments, old.attachments).toMutableList())
        } else {
            new
        }

    private fun mergeAttachments(new: List<Attachment>, old: List<Attachment>): List<Attachment> =
        new.map { self ->
            val oldAttachment = old.firstOrNull { isDuplicateAttachment(it, self) }
            mergeImageUrl(self, oldAttachment)
        }

    /**
     * With an empty map, every message comes back as is. Otherwise, a message whose id is missing
     * from the map gets a null old message and stays unchanged.
     */
    fun mergeMessages(newMessages: List<Message>, oldMessages: Map<String, Message>): List<Message> =
        if (oldMessages.isEmpty()) {
            newMessages
        } else {
            newMessages.map { mergeMessage(it, oldMessages[it.id]) }
        }
}
