/*
 * Reads data out of a wrapped DragEvent: its x and y combined into a single long, the set of MIME
 * types in its clip description, and the raw event.
 */
package app.dragdrop;

import android.content.ClipDescription;
import android.view.DragEvent;

import ar0.j_2;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

import zq0.l0_2;
import zq0.m1_2;

public final class DragEventKt {
    public static final long getOffset(@NotNull DragEventWrapper dragEventWrapper) {
        return s2.g_2.a(dragEventWrapper.getEvent().getX(), dragEventWrapper.getEvent().getY());
    }

    @NotNull
    public static final Set<String> getMimeTypes(@NotNull DragEventWrapper dragEventWrapper) {
        ClipDescription clipDescription = dragEventWrapper.getEvent().getClipDescription();
        // A drag event can carry no clip description; in that case this returns l0_2.X without
        // reading any types.
        if (clipDescription == null) {
            return l0_2.X;
        }
        // Sizes the list to the MIME type count up front, then adds the types in index order from
        // 0 to count minus 1.
        j_2<String> mimeTypeList = new j_2<>(clipDescription.getMimeTypeCount());
        int mimeTypeCount = clipDescription.getMimeTypeCount();
        for (int i = 0; i < mimeTypeCount; i++) {
            mimeTypeList.add(clipDescription.getMimeType(i));
        }
        return m1_2.a(mimeTypeList);
    }

    @NotNull
    public static final DragEvent getDragEvent(@NotNull DragEventWrapper dragEventWrapper) {
        return dragEventWrapper.getEvent();
    }
}
