package app.dragdrop;

import app.util.functional.l_2;

import xq0.g2_2;

public interface DragTarget {
    @ux0.l_2
    androidx.compose.ui.e_2 getModifier();

    /**
     * Returns whether a drag was started for the node.
     */
    boolean startDrag(@ux0.l_2 DragAndDropNode dragAndDropNode);

    void endDrag(@ux0.l_2 DragAndDropNode dragAndDropNode);

    /**
     * Offset is a packed long; the callback receives position updates.
     */
    boolean dispatchDragMove(@ux0.l_2 PointerEvent pointerEvent, long offset, @ux0.l_2 l_2<? super u2.f_2, g2_2> callback);
}
