/*
 * Describes a participant in drags: it exposes a modifier, starts and ends a drag for a given
 * node, and returns a flag from each move dispatch.
 */
package app.dragdrop;

import app.util.functional.l_2;

import kotlin.Unit;

public interface DragTarget {
    @org.jetbrains.annotations.NotNull
    androidx.compose.ui.e_2 getModifier();

    boolean startDrag(@org.jetbrains.annotations.NotNull DragAndDropNode dragAndDropNode);

    void endDrag(@org.jetbrains.annotations.NotNull DragAndDropNode dragAndDropNode);

    boolean dispatchDragMove(@org.jetbrains.annotations.NotNull PointerEvent pointerEvent, long offset, @org.jetbrains.annotations.NotNull l_2<? super u2.f_2, Unit> callback);
}
