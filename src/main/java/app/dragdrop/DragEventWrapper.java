/*
 * Wraps a platform DragEvent in an immutable holder that drag code passes around; the event is
 * exposed both as a public field and through getEvent.
 */
package app.dragdrop;

import android.view.DragEvent;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class DragEventWrapper {

    @NotNull
    public final DragEvent event;
    public static final int $stable = 8;

    public DragEventWrapper(@NotNull DragEvent event) {
        this.event = event;
    }

    @NotNull
    public final DragEvent getEvent() {
        return this.event;
    }
}
