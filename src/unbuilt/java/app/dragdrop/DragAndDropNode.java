package app.dragdrop;

import androidx.compose.ui.node.j_2;

import app.util.functional.l_2;

import xq0.g2_2;

/**
 * A node that can receive drops and forward drag moves.
 */
public interface DragAndDropNode extends j_2, DragTargetCallbacks {
    boolean acceptsDrop(@ux0.l_2 DragEventWrapper dragEventWrapper);

    void dispatchDragMove(@ux0.l_2 PointerEvent pointerEvent, long offset, @ux0.l_2 l_2<? super u2.f_2, g2_2> callback);
}
