package app.dragdrop;

import ux0.l_2;

public interface DragTargetCallbacks {
    boolean acceptsDrag(@l_2 DragEventWrapper dragEventWrapper);

    /**
     * Every callback is a no-op by default, so implementers override only the ones they need.
     */
    default void onDropped(@l_2 DragEventWrapper dragEventWrapper) {
    }

    default void onEnded(@l_2 DragEventWrapper dragEventWrapper) {
    }

    default void onEntered(@l_2 DragEventWrapper dragEventWrapper) {
    }

    default void onExited(@l_2 DragEventWrapper dragEventWrapper) {
    }

    default void onMoved(@l_2 DragEventWrapper dragEventWrapper) {
    }

    default void onStarted(@l_2 DragEventWrapper dragEventWrapper) {
    }
}
