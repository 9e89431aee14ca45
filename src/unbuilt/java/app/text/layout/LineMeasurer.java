package app.text.layout;

import org.jetbrains.annotations.NotNull;

/**
 * A helper class to measure the horizontal position of characters in a layout.
 * The last measured position can be cached.
 */
public final class LineMeasurer {
    /**
     * A one-entry cache holding the last stored key and its measured value.
     */
    public float cachedOffset;
    @NotNull
    public final MeasurableLayout layout;
    public int cachedKey;

    public LineMeasurer(@NotNull MeasurableLayout layout) {
        this.layout = layout;
        // -1 marks an empty cache, since keys built from non-negative offsets are never negative.
        cachedKey = -1;
    }

    public final float measureOffset(
        int offset,
        boolean fromRight,
        boolean cache,
        boolean primary
    ) {
        boolean lineBoundary;
        // The line boundary is checked only when fromRight is set. Otherwise it is treated as
        // false.
        if (fromRight) {
            int line = LayoutUtils.getLineForOffset(
                layout.textLayout, offset,
                fromRight
            );
            int lineStart = layout.textLayout.getLineStart(line);
            int lineEnd = layout.getLineEndOffset(line);
            lineBoundary = offset == lineStart || offset == lineEnd;
        } else {
            lineBoundary = false;
        }
        // Two bits per offset: primary or secondary position, on a line boundary or not.
        int cacheKey = offset * 4 +
                (primary
                    ? (lineBoundary ? 0 : 1)
                    : (lineBoundary ? 2 : 3));
        // For example, offset 5 gives keys 20 to 23: 20 is primary on a boundary, 21 primary off a
        // boundary, 22 secondary on a boundary and 23 secondary off a boundary.
        if (cachedKey == cacheKey) {
            return cachedOffset;
        }

        float offsetValue;
        if (primary) {
            offsetValue = layout.getPrimaryHorizontal(offset, fromRight);
        } else {
            offsetValue = layout.getSecondaryHorizontal(offset, fromRight);
        }
        // Uncached calls can still return a hit from the cache above, but they never replace the
        // stored entry.
        if (cache) {
            cachedKey = cacheKey;
            cachedOffset = offsetValue;
        }

        return offsetValue;
    }

    @NotNull
    public final MeasurableLayout getLayout() {
        return layout;
    }

    /**
     * Measure the primary horizontal position of a character. Does not cache the offset.
     */
    public final float getLeftOffset(int offset) {
        return measureOffset(offset, false, false, true);
    }

    /**
     * Measure the primary horizontal position of a character, checking the line boundary, and cache it.
     */
    public final float getRightOffset(int offset) {
        return measureOffset(offset, true, true, true);
    }

    /**
     * Measure the secondary horizontal position of a character. Does not cache the offset.
     */
    public final float getLeftOffsetUncached(int offset) {
        return measureOffset(offset, false, false, false);
    }

    /**
     * Measure the secondary horizontal position of a character, checking the line boundary, and cache it.
     */
    public final float getRightOffsetUncached(int offset) {
        return measureOffset(offset, true, true, false);
    }
}
