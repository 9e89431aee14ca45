/*
 * Defines the callbacks a drop target gets during a drag. Implementers must decide acceptsDrag,
 * while the start, enter, move, exit, drop and end hooks default to doing nothing, so only the
 * hooks that are needed have to be overridden.
 */
package app.dragdrop;

import org.jetbrains.annotations.NotNull;

public interface DragTargetCallbacks {
    boolean acceptsDrag(@NotNull DragEventWrapper dragEventWrapper);

    default void onDropped(@NotNull DragEventWrapper dragEventWrapper) {
    }

    default void onEnded(@NotNull DragEventWrapper dragEventWrapper) {
    }

    default void onEntered(@NotNull DragEventWrapper dragEventWrapper) {
    }

    default void onExited(@NotNull DragEventWrapper dragEventWrapper) {
    }

    default void onMoved(@NotNull DragEventWrapper dragEventWrapper) {
    }

    default void onStarted(@NotNull DragEventWrapper dragEventWrapper) {
    }
}
