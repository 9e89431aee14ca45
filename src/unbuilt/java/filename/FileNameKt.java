/*
 * Builds a file name for an attachment. The name goes through e0_2.l2 three times, pairing space,
 * "(" and ")" each with "_". When h0_2.u5 yields nothing and a MIME type is present, a MimeTypeMap
 * extension is joined on with a dot.
 */
package filename;

import android.webkit.MimeTypeMap;

import androidx.compose.material3.h2_2;

import attachment.FileAttachment;

import su0.e0_2;
import su0.h0_2;

public final class FileNameKt {
    public static final String fileName(FileAttachment attachment) {
        return buildFileName(attachment);
    }

    public static final String buildFileName(FileAttachment attachment) {
        // A null name leaves both baseName and sanitized null, and an empty baseName also leads
        // into the MIME branch.
        CharSequence baseName = attachment.name != null ? h0_2.u5(attachment.name, '.', null, 2, (Object)null) : null;
        String sanitized = null;
        String safeFileName = attachment.name != null ? e0_2.l2(attachment.name, " ", "_", false, 4, (Object)null) : null;
        if (safeFileName != null) {
            safeFileName = e0_2.l2(safeFileName, "(", "_", false, 4, (Object)null);
            if (safeFileName != null) {
                sanitized = e0_2.l2(safeFileName, ")", "_", false, 4, (Object)null);
            }
        }

        // Append an extension taken from the MIME type
        if (baseName == null || baseName.length() == 0) {
            CharSequence mimeType = attachment.mimeType;
            if (mimeType != null && mimeType.length() != 0) {
                // getExtensionFromMimeType returns null for unknown types. Both that value and a
                // possibly null sanitized go to h2_2.a as they are.
                return h2_2.a(sanitized, ".", MimeTypeMap.getSingleton().getExtensionFromMimeType(attachment.mimeType));
            }
        }

        // When there is no usable MIME type, a null name yields an empty string rather than null.
        if (sanitized == null) {
            sanitized = "";
        }

        return sanitized;
    }
}
