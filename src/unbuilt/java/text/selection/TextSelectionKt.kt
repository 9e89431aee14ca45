/*
 * Computes the anchors of text selection handles from a SelectionState and a SelectableLayout.
 * createSelection anchors both ends through resolveAnchorOffset, and resolveHandle picks one
 * handle's anchor through resolveHandleAnchor. Both snap an offset to the edges of a range, either
 * from the mapper or from resolveOffsetWithLayout, but only when the handle's slot matches the
 * layout's slot. adjustCollapsedSelection moves one handle to a text break when bottomFlipped
 * holds. Lazy values defer line lookups and snapping until a branch needs them.
 */
package text.selection

import boundaries.findFollowingBreak
import boundaries.findPrecedingBreak
import kotlin.LazyThreadSafetyMode

internal fun createSelection(
    state: SelectionState,
    mapper: EndRoundData
): Selection = buildSelection(
    state = state,
    mapper = mapper,
)

internal fun resolveHandleOffset(
    layout: SelectableLayout,
    currentLine: Int,
    offset: Int,
    otherHandleOffset: Int,
    isStartHandle: Boolean,
    crossed: Boolean
): Selection.AnchorInfo = resolveOffsetWithLayout(
    layout = layout,
    line = currentLine,
    offset = offset,
    crossed = crossed,
    otherHandleOffset = otherHandleOffset,
    isStartHandle = isStartHandle,
)

internal fun resolveHandle(
    state: SelectionState,
    layout: SelectableLayout,
    anchor: Selection.AnchorInfo,
): Selection.AnchorInfo = resolveHandleAnchor(
    layout = layout,
    state = state,
    anchor = anchor,
)

private fun buildSelection(
    state: SelectionState,
    mapper: EndRoundData
): Selection {
    // Crossing is read once, so that both ends and handlesCrossed agree.
    val crossed = state.crossStatus() == DateUtils2.CROSSED

    return Selection(
        start = resolveAnchorOffset(
            layout = state.startLayout(),
            isHandleStart = true,
            crossed = crossed,
            offset = state.startSlot(),
            mapper = mapper
        ),
        end = resolveAnchorOffset(
            layout = state.endLayout(),
            isHandleStart = false,
            crossed = crossed,
            offset = state.endSlot(),
            mapper = mapper
        ),
        handlesCrossed = crossed
    )
}

/**
 * A start handle uses layout.startOffset and an end handle uses layout.endOffset. Outside the
 * handle's slot, that offset is anchored unchanged. Otherwise it snaps to n() when exactly one of
 * crossed and isHandleStart is true, and to i() when neither or both are. For example, an
 * uncrossed start handle gives true xor false, so n(); an uncrossed end handle gives i().
 */
private fun resolveAnchorOffset(
    layout: SelectableLayout,
    crossed: Boolean,
    isHandleStart: Boolean,
    offset: Int,
    mapper: EndRoundData
): Selection.AnchorInfo {
    val resolvedOffset = if (isHandleStart) layout.startOffset else layout.endOffset
    if (offset != layout.slot) return layout.anchorAt(resolvedOffset)

    val wordBoundary = mapper.boundaryAt(layout, resolvedOffset)

    return layout.anchorAt(
        if (crossed xor isHandleStart) wordBoundary.n() else wordBoundary.i()
    )
}

/**
 * Reading value runs the lazy initializer on the first access only.
 */
private fun unboxInt(value: Lazy<Int>) = value.value

internal fun unboxOffset(value: Lazy<Int>) = unboxInt(value)

private fun unboxAnchor(value: Lazy<Selection.AnchorInfo>) = value.value

/**
 * Offset and position are replaced together, so that the position always matches the new offset.
 */
internal fun Selection.AnchorInfo.withOffset(
    layout: SelectableLayout,
    offset: Int
): Selection.AnchorInfo = copy(
    position = layout.textLayout.b.c(offset),
    offset = offset
)

/**
 * Returns this unchanged unless bottomFlipped holds and there is exactly one layout, a previous
 * selection and non-empty text.
 */
internal fun Selection.adjustCollapsedSelection(
    state: SelectionState
): Selection {
    if (!bottomFlipped(this, state)) return this
    val rawText = state.currentLayout().text()
    if (state.layoutCount() > 1 || state.previousSelection() == null || rawText.isEmpty()) {
        return this
    }
    return expandToWordBoundary(this, state)
}

/**
 * Moves only the dragged handle to a break found from layout.startOffset, whichever handle is
 * dragged. At offset 0 it uses the following break, and handlesCrossed is true for the start
 * handle and false for the end handle. At the text's end it uses the preceding break, with those
 * flags reversed.
 */
private fun expandToWordBoundary(
    anchorInfo: Selection,
    state: SelectionState
): Selection {
    val layout = state.currentLayout()
    val text = layout.text()
    val offset = layout.startOffset
    val length = text.length

    if (offset == 0) {
        val boundary = findFollowingBreak(text, 0)
        return if (state.isStartHandle()) {
            anchorInfo.copy(
                start = anchorInfo.start.withOffset(layout, boundary),
                handlesCrossed = true
            )
        } else {
            anchorInfo.copy(
                end = anchorInfo.end.withOffset(layout, boundary),
                handlesCrossed = false
            )
        }
    }

    if (offset == length) {
        val boundary = findPrecedingBreak(text, length)
        return if (state.isStartHandle()) {
            anchorInfo.copy(
                start = anchorInfo.start.withOffset(layout, boundary),
                handlesCrossed = false
            )
        } else {
            anchorInfo.copy(
                end = anchorInfo.end.withOffset(layout, boundary),
                handlesCrossed = true
            )
        }
    }

    val otherAnchor = state.previousSelection()
    // A missing previous selection counts as not crossed.
    val crossed = otherAnchor?.handlesCrossed == true
    // An uncrossed start handle looks backward and an uncrossed end handle looks forward; crossing
    // flips both directions.
    val boundary = if (state.isStartHandle() xor crossed) {
        findPrecedingBreak(text, offset)
    } else {
        findFollowingBreak(text, offset)
    }

    return if (state.isStartHandle()) {
        anchorInfo.copy(
            start = anchorInfo.start.withOffset(layout, boundary),
            handlesCrossed = crossed
        )
    } else {
        anchorInfo.copy(
            end = anchorInfo.end.withOffset(layout, boundary),
            handlesCrossed = crossed
        )
    }
}

/**
 * Computes the two edges of lineWord around offset. An edge whose line differs from line is
 * replaced by that line's own edge, and a line at or past f_5 is clamped to f_5 - 1. It then picks
 * one edge for the handle.
 */
private fun resolveOffsetWithLayout(
    layout: SelectableLayout,
    line: Int,
    offset: Int,
    otherHandleOffset: Int,
    isStartHandle: Boolean,
    crossed: Boolean
): Selection.AnchorInfo {
    val lineWord = layout.textLayout.b.G(offset)

    // A word edge that lies on another line is replaced by the edge of the given line.
    val startOffset = layout.textLayout.b
        .p(lineWord.n()).let { lineNumber ->
            if (lineNumber != line) {
                if (line >= layout.textLayout.b.f_5) {
                    layout.textLayout.b.u(layout.textLayout.b.f_5 - 1)
                } else {
                    layout.textLayout.b.u(line)
                }
            } else {
                lineWord.n()
            }
        }
    val endOffset = layout.textLayout.b
        .p(lineWord.i()).let { lineNumber ->
            if (lineNumber != line) {
                if (line >= layout.textLayout.b.f_5) {
                    layout.textLayout.p(layout.textLayout.b.f_5 - 1)
                } else {
                    layout.textLayout.p(line)
                }
            } else {
                lineWord.i()
            }
        }

    // If one edge equals the other handle's offset, the opposite edge is returned.
    return when {
        startOffset == otherHandleOffset -> layout.anchorAt(endOffset)
        endOffset == otherHandleOffset -> layout.anchorAt(startOffset)
        else -> layout.anchorAt(
            if (isStartHandle xor crossed) {
                if (offset > endOffset) endOffset
                else startOffset
            } else {
                if (offset >= startOffset) endOffset
                else startOffset
            }
        )
    }
}

/**
 * Checks run in order. A foreign slot gives the raw offset. A selectableId that differs from the
 * anchor's gives the snapped anchor. An offset equal to lastOffset keeps the previous anchor. A
 * change of line gives the snapped anchor. A handle that is not beyond the limit, or a previous
 * anchor that sits on neither edge, gives the raw offset. Otherwise the result is snapped.
 */
private fun resolveHandleAnchor(
    state: SelectionState,
    layout: SelectableLayout,
    anchor: Selection.AnchorInfo
): Selection.AnchorInfo {
    val currentOffset = if (state.isStartHandle()) layout.startOffset
    else layout.endOffset

    // NONE skips synchronization. Both lazies are evaluated only by branches that need them, so
    // early returns avoid the line lookup and the snapping.
    val currentLine = lazy(LazyThreadSafetyMode.NONE) {
        layout.textLayout.b.p(currentOffset)
    }
    val otherHandleOffset = if (state.isStartHandle()) layout.endOffset else layout.startOffset
    val newAnchor = lazy(LazyThreadSafetyMode.NONE) {
        resolveOffsetWithLayout(
            layout = layout,
            line = unboxInt(currentLine),
            offset = currentOffset,
            otherHandleOffset = otherHandleOffset,
            isStartHandle = state.isStartHandle(),
            crossed = state.crossStatus() == DateUtils2.CROSSED
        )
    }
    val selectableID = if (state.isStartHandle()) state.startSlot() else state.endSlot()
    if (selectableID != layout.slot) {
        return layout.anchorAt(currentOffset)
    }
    if (layout.selectableId != anchor.selectableId) {
        return unboxAnchor(newAnchor)
    }
    val lastOffset = layout.lastOffset
    if (currentOffset == lastOffset) {
        return anchor
    }
    // The handle's line is compared with the line of lastOffset, not of currentOffset.
    val lineAtCurrentOffset = layout.textLayout.b.p(lastOffset)
    if (unboxInt(currentLine) != lineAtCurrentOffset) {
        return unboxAnchor(newAnchor)
    }
    val finalOffset = anchor.offset
    val lineAtFinalOffset = layout.textLayout.b.G(finalOffset)
    if (!isBeyondLimit(layout, currentOffset, state.isStartHandle())) {
        return layout.anchorAt(currentOffset)
    }
    val firstBoundary = finalOffset == lineAtFinalOffset.n()
    val secondBoundary = finalOffset == lineAtFinalOffset.i()
    if (!firstBoundary && !secondBoundary) {
        return layout.anchorAt(currentOffset)
    }
    return unboxAnchor(newAnchor)
}

/**
 * An offset of -1 always counts as beyond, and an offset equal to lastOffset never does. An
 * uncrossed start handle is beyond when it is below lastOffset, and an uncrossed end handle when
 * it is above it. For example, with lastOffset 10, an end handle at 12 is beyond. The layout's own
 * crossed state flips the direction.
 */
private fun isBeyondLimit(
    layout: SelectableLayout,
    currentOffset: Int,
    isStartHandle: Boolean
): Boolean {
    if (layout.lastOffset == -1) {
        return true
    }
    if (currentOffset == layout.lastOffset) {
        return false
    }
    return when {
        isStartHandle xor (layout.crossed() == DateUtils2.CROSSED) -> {
            currentOffset < layout.lastOffset
        }

        else -> {
            currentOffset > layout.lastOffset
        }
    }
}
