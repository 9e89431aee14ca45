/*
 * One finder-pattern match: a group id, the counts array stored as passed, and two result points
 * on row y at the left and right centre x. For example, new RssPatternGroup(7, c, 10, 20, 5)
 * yields the points (10,5) and (20,5).
 */
package app.scanner.pattern;

import com.google.zxing.ResultPoint;

public final class RssPatternGroup {
    public final int[] counts;
    public final int groupId;
    public final ResultPoint[] resultPoints;

    public final int getGroupId() {
        return this.groupId;
    }

    public final int[] getCounts() {
        return this.counts;
    }

    public final ResultPoint[] getResultPoints() {
        return this.resultPoints;
    }

    public RssPatternGroup(int groupId, int[] counts, int centerLeftX, int centerRightX, int y) {
        this.groupId = groupId;
        this.counts = counts;
        this.resultPoints = new ResultPoint[]{new ResultPoint((float) centerLeftX, (float) y), new ResultPoint((float) centerRightX, (float) y)};
    }

    /**
     * Equality and hash use groupId alone, so groups with the same id but different counts or
     * positions are equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof RssPatternGroup)) {
            return false;
        }
        if (this.groupId == ((RssPatternGroup) o).groupId) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.groupId;
    }
}
