/*
 * Holds a recorded clip's duration in milliseconds with its chat attachment.
 */
package app.media.recording

import io.getstream.chat.android.models.Attachment

data class RecordedMedia(
  val durationInMs: Int,
  val attachment: Attachment,
)
