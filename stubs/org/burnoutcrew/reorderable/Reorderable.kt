// Stands in for the reorderable Compose library (org.burnoutcrew.composereorderable:reorderable), which is
// not served here. Only the members the app calls: a lazy list whose items are reordered by a drag that
// starts with a long press; each time the dragged item passes over another, onMove reports the move.
package org.burnoutcrew.reorderable

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput

/** An item's place in the list: its index and its key. */
data class ItemPosition(val index: Int, val key: Any?)

/** What happens to a dragged item when the drag is cancelled. */
interface DragCancelledAnimation

/** The dragged item stays where it is (this stand-in animates no drop). */
class NoDragCancelledAnimation : DragCancelledAnimation

class ReorderableLazyListState(
    val listState: LazyListState,
    private val onMove: () -> ((ItemPosition, ItemPosition) -> Unit),
) {
    /** The key of the item being dragged, or null. */
    var draggingKey by mutableStateOf<Any?>(null)
        private set
    private var draggingIndex = -1
    private var pointer = Offset.Zero

    internal fun start(at: Offset) {
        val item = itemAt(at) ?: return
        pointer = at
        draggingIndex = item.index
        draggingKey = item.key
    }

    internal fun drag(by: Offset) {
        if (draggingKey == null) return
        pointer += by
        val target = itemAt(pointer) ?: return
        if (target.index != draggingIndex) {
            onMove()(ItemPosition(draggingIndex, draggingKey), ItemPosition(target.index, target.key))
            draggingIndex = target.index
        }
    }

    internal fun end() {
        draggingKey = null
        draggingIndex = -1
    }

    private fun itemAt(at: Offset): LazyListItemInfo? {
        val info = listState.layoutInfo
        val position = (if (info.orientation == Orientation.Horizontal) at.x else at.y).toInt()
        return info.visibleItemsInfo.firstOrNull { position >= it.offset && position < it.offset + it.size }
    }
}

@Composable
fun rememberReorderableLazyListState(
    onMove: (ItemPosition, ItemPosition) -> Unit,
    listState: LazyListState = rememberLazyListState(),
    dragCancelledAnimation: DragCancelledAnimation = NoDragCancelledAnimation(),
): ReorderableLazyListState {
    val currentOnMove by rememberUpdatedState(onMove)
    // dragCancelledAnimation is ignored here; the library uses it to animate a cancelled item
    // back.
    return remember(listState) { ReorderableLazyListState(listState) { currentOnMove } }
}

/** The list that holds reorderable items (the drag itself is followed by detectReorderAfterLongPress). */
fun Modifier.reorderable(state: ReorderableLazyListState): Modifier = this

/** Starts a drag on a long press over an item of the list and follows it until the pointer lifts. */
fun Modifier.detectReorderAfterLongPress(state: ReorderableLazyListState): Modifier =
    pointerInput(state) {
        detectDragGesturesAfterLongPress(
            onDragStart = { state.start(it) },
            onDragEnd = { state.end() },
            onDragCancel = { state.end() },
            onDrag = { change, amount ->
                change.consume()
                state.drag(amount)
            },
        )
    }

/** One item of a reorderable list; content learns whether it is the item being dragged. */
@Composable
fun LazyItemScope.ReorderableItem(
    reorderableState: ReorderableLazyListState,
    key: Any?,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.(isDragging: Boolean) -> Unit,
) {
    // The dragged item is not moved with the pointer here, unlike the library, which offsets it by
    // the drag.
    Box(modifier) { content(reorderableState.draggingKey == key) }
}
