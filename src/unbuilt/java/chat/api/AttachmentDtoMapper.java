/*
 * Kotlin one-argument function that casts its input to AttachmentDto and maps it through
 * ChatApi.toAttachment.
 */
package chat.api;

import io.getstream.chat.android.client.api2.model.dto.AttachmentDto;

import kotlin.jvm.functions.Function1;

public final class AttachmentDtoMapper implements Function1 {

  @Override
  public final Object invoke(Object attachment) {
    return ChatApi.toAttachment((AttachmentDto) attachment);
  }
}
