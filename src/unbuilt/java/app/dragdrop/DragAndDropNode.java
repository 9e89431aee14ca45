/*
 * Combines a node type with drag callbacks, adding a drop check and a move dispatch that takes a
 * pointer event, a long offset and a callback.
 */
package app.dragdrop;

import androidx.compose.ui.node.j_2;

import app.util.functional.l_2;

import kotlin.Unit;

public interface DragAndDropNode extends j_2, DragTargetCallbacks {
    boolean acceptsDrop(@org.jetbrains.annotations.NotNull DragEventWrapper dragEventWrapper);

    void dispatchDragMove(@org.jetbrains.annotations.NotNull PointerEvent pointerEvent, long offset, @org.jetbrains.annotations.NotNull l_2<? super u2.f_2, Unit> callback);
}
