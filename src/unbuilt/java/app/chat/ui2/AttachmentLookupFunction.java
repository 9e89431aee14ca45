/*
 * Casts its single argument to Attachment and returns whatever ChatComposables.lookupAttachment
 * yields; other types throw ClassCastException, while null passes through.
 */
package app.chat.ui2;

import io.getstream.chat.android.models.Attachment;

import functional.Function1;

public final class AttachmentLookupFunction implements Function1 {
    public AttachmentLookupFunction() {}

    @Override
    public final Object invoke(Object input) {
        return ChatComposables.lookupAttachment((Attachment) input);
    }

    public AttachmentLookupFunction(int ignored) {}
}
