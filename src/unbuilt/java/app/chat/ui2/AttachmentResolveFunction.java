/*
 * Casts the argument to Attachment and forwards it to ChatComposables.resolveAttachment, returning
 * that result; a wrongly typed argument throws ClassCastException.
 */
package app.chat.ui2;

import io.getstream.chat.android.models.Attachment;

import functional.Function1;

public final class AttachmentResolveFunction implements Function1 {
    public AttachmentResolveFunction() {}

    @Override
    public final Object invoke(Object input) {
        return ChatComposables.resolveAttachment((Attachment) input);
    }

    public AttachmentResolveFunction(int ignored) {}
}
