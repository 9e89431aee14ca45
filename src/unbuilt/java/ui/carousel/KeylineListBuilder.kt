/*
 * Collects keyline sizes through addKeyline, then lays them out as a KeylineList of KeylineItem
 * positions around one anchor keyline. buildForAlignment anchors on the first largest keyline and
 * places it by alignment; buildAtIndex uses the caller's anchor. Both pass the shared keylines,
 * largestIndex and maxSize to buildDrawInfos. buildDrawInfos places the anchor, then walks left
 * and right from it. Real positions come from each keyline's own size, while adjusted positions
 * step as if every keyline had the largest size. At least one keyline larger than 0 must be added
 * first, otherwise largestIndex stays -1 and indexing keylines fails.
 */
package ui.carousel

internal class KeylineListBuilder : KeylineListScope {
    internal data class TmpKeyline(
        val size: Float,
        val isAnchor: Boolean
    ) {
        override fun toString(): String =
            "TmpKeyline(size=$size, isAnchor=$isAnchor)"
    }

    private val keylines = mutableListOf<TmpKeyline>()

    /**
     * Because the comparison is strict, the first keyline of the largest size wins. Sizes not
     * above 0 never set these fields.
     */
    private var largestIndex: Int = -1
    private var maxSize: Float = 0f
    override fun addKeyline(size: Float, isAnchor: Boolean) {
        keylines.add(TmpKeyline(size, isAnchor))

        if (size > maxSize) {
            largestIndex = keylines.lastIndex
            maxSize = size
        }
    }

    private var anchorIndex: Int = -1
    private var anchorPosition: Float = 0f

    fun buildForAlignment(
        containerSize: Float,
        alignment: KeylineAlignment
    ): KeylineList {
        val lastLargestIndex = lastLargestIndex()
        val leftAnchorIndex = largestIndex
        // This is the count of further largest keylines directly after the first one. For sizes
        // 10, 40, 40, 20 it gives left 1, last 2 and right 1.
        val rightAnchorIndex = lastLargestIndex - leftAnchorIndex

        anchorIndex = leftAnchorIndex
        // With container 200 and the sizes above: Start gives 20, Center gives 100 - 20 = 80 and
        // End gives 180.
        anchorPosition = when (alignment) {
            KeylineAlignment.Start -> maxSize / 2f
            KeylineAlignment.Center -> containerSize / 2f - (maxSize / 2f) * rightAnchorIndex
            KeylineAlignment.End -> containerSize - maxSize / 2f
        }

        val drawInfos = buildDrawInfos(
            anchorIndex = anchorIndex,
            anchorPosition = anchorPosition,
            firstLargestIndex = largestIndex,
            lastLargestIndex = lastLargestIndex,
            largestSize = maxSize,
            containerSize = containerSize,
            keylines = keylines,
        )

        return KeylineList(drawInfos)
    }

    fun buildAtIndex(
        containerSize: Float,
        anchorIndex: Int,
        anchorPosition: Float,
    ): KeylineList {
        val drawInfos = buildDrawInfos(
            anchorIndex,
            anchorPosition,
            largestIndex,
            lastLargestIndex(),
            maxSize,
            containerSize,
            keylines,
        )
        return KeylineList(drawInfos)
    }

    private fun buildDrawInfos(
        anchorIndex: Int,
        anchorPosition: Float,
        firstLargestIndex: Int,
        lastLargestIndex: Int,
        largestSize: Float,
        containerSize: Float,
        keylines: List<TmpKeyline>,
    ): List<KeylineItem> {
        val anchorKeyline = keylines[anchorIndex]
        val drawInfos = mutableListOf<KeylineItem>()

        // Offset of the anchor keyline when it straddles the start or the end of the container
        val offset = when {
            // A keyline of size 40 at 10 spans -10 to 30, so its offset is -10. Past the end, the
            // offset is the positive overhang beyond containerSize.
            isStraddlingStart(anchorKeyline.size, anchorPosition) ->
                anchorPosition - anchorKeyline.size / 2
            isStraddlingPosition(anchorKeyline.size, anchorPosition, containerSize) ->
                anchorKeyline.size / 2 + anchorPosition - containerSize
            else -> 0f
        }

        drawInfos += KeylineItem(
            size = anchorKeyline.size,
            position = anchorPosition,
            adjustedPosition = anchorPosition,
            isFullyLarge = firstLargestIndex <= anchorIndex && anchorIndex <= lastLargestIndex,
            isAnchor = anchorKeyline.isAnchor,
            isCodeGenerated = true,
            offset = offset
        )

        // Handle keylines before the anchor
        var currentPosition = anchorPosition - anchorKeyline.size / 2f
        // currentPosition tracks the left edge of the last placed keyline, and currentAdjPosition
        // tracks the same edge with largest-size steps.
        var currentAdjPosition = anchorPosition - largestSize / 2f

        (anchorIndex - 1 downTo 0).forEach { i ->
            val keyline = keylines[i]
            val position = currentPosition - keyline.size / 2f
            val adjustedPosition = currentAdjPosition - largestSize / 2f

            // Only the container start is checked on this side.
            val adjOffset = if (isStraddlingStart(keyline.size, position)) {
                position - keyline.size / 2f
            } else {
                0f
            }

            // Inserting at 0 keeps drawInfos in keyline order. In the example, keyline 0 (size 10)
            // lands at 60 - 5 = 55, with adjusted position 40.
            drawInfos.add(
                index = 0,
                element = KeylineItem(
                    size = keyline.size,
                    position = position,
                    adjustedPosition = adjustedPosition,
                    isFullyLarge = i in firstLargestIndex..lastLargestIndex,
                    isAnchor = keyline.isAnchor,
                    isCodeGenerated = false,
                    offset = adjOffset
                )
            )

            currentPosition -= keyline.size
            currentAdjPosition -= largestSize
        }

        // Handle keylines after the anchor
        currentPosition = anchorPosition + anchorKeyline.size / 2f
        currentAdjPosition = anchorPosition + largestSize / 2f

        (anchorIndex + 1 until keylines.size).forEach { i ->
            val keyline = keylines[i]
            // In the example, keyline 2 lands at 100 + 20 = 120 and keyline 3 at 140 + 10 = 150,
            // with adjusted positions 120 and 160.
            val position = keyline.size / 2f + currentPosition
            val adjustedPosition = currentAdjPosition + largestSize / 2f

            // Only the container end is checked on this side.
            val adjOffset = if (isStraddlingPosition(keyline.size, position, containerSize)) {
                keyline.size / 2f + position - containerSize
            } else {
                0f
            }

            drawInfos.add(
                KeylineItem(
                    size = keyline.size,
                    position = position,
                    adjustedPosition = adjustedPosition,
                    isFullyLarge = i in firstLargestIndex..lastLargestIndex,
                    isAnchor = keyline.isAnchor,
                    isCodeGenerated = false,
                    offset = adjOffset
                )
            )

            currentPosition += keyline.size
            currentAdjPosition += largestSize
        }

        return drawInfos
    }

    /**
     * The inequalities are strict, so a keyline whose edge just touches the boundary is not
     * straddling it.
     */
    private fun isStraddlingStart(size: Float, currentPosition: Float) =
        currentPosition - size / 2f < 0f && currentPosition + size / 2f > 0f

    private fun isStraddlingPosition(
        size: Float,
        currentPosition: Float,
        target: Float
    ) = currentPosition - size / 2f < target && currentPosition + size / 2f > target

    /**
     * Only the contiguous run after largestIndex counts: for sizes 40, 10, 40 the result stays 0.
     * With no keylines it returns -1.
     */
    private fun lastLargestIndex(): Int {
        var lastLargestIndex = largestIndex
        while (lastLargestIndex < keylines.lastIndex &&
            keylines[lastLargestIndex + 1].size == maxSize) {
            lastLargestIndex++
        }
        return lastLargestIndex
    }
}
