/*
 * Base for RSS-style finder-pattern readers built on ZXing's OneDReader. Each instance owns
 * fixed-size scratch arrays that subclasses fill for each candidate: counters, element widths, and
 * odd and even module counts with their rounding errors. The getters hand out these live arrays,
 * not copies. The static helpers nudge a count by its rounding error, screen a four-element
 * pattern by width ratio, and choose a pattern index from a table.
 */
package app.scanner.pattern;

import com.google.zxing.NotFoundException;

import com.google.zxing.common.detector.MathUtils;
import com.google.zxing.oned.OneDReader;

public abstract class AbstractRssFinder extends OneDReader {
    public static final float MAX_EVEN_RATIO = 0.89285713F;
    public static final float MAX_PATTERN_ERROR = 0.2f;
    public static final float MIDDLE_RATIO = 0.45f;
    public static final float MIN_EVEN_RATIO = 0.7916667f;
    public final int[] counters;
    public final int[] elementWidths;
    public final int[] evenCounts;
    public final float[] evenRoundingErrors;
    public final int[] oddCounts;
    public final float[] oddRoundingErrors;

    @Deprecated
    public static int sumCounts(int[] counts) {
        return MathUtils.sum(counts);
    }

    public final int[] getElementWidths() {
        return this.elementWidths;
    }

    public final int[] getCounters() {
        return this.counters;
    }

    public final int[] getEvenCounts() {
        return this.evenCounts;
    }

    public final float[] getEvenRoundingErrors() {
        return this.evenRoundingErrors;
    }

    public final int[] getOddCounts() {
        return this.oddCounts;
    }

    public final float[] getOddRoundingErrors() {
        return this.oddRoundingErrors;
    }

    public AbstractRssFinder() {
        super();
        this.counters = new int[4];
        this.elementWidths = new int[8];
        this.oddRoundingErrors = new float[4];
        this.evenRoundingErrors = new float[4];
        // The odd and even arrays get one slot per pair of element widths, so four each.
        this.oddCounts = new int[(this.elementWidths.length / 2)];
        this.evenCounts = new int[(this.elementWidths.length / 2)];
    }

    /**
     * Decrements the count whose error is strictly lowest, keeping the earliest index on ties.
     * Only counts.length entries of errors are scanned, so errors must be at least that long.
     */
    public static void decrementSmallestErrorCount(int[] counts, float[] errors) {
        float min = errors[0];
        int minIndex = 0;
        for (int i = 1; i < counts.length; i++) {
            float f = errors[i];
            if (f < min) {
                minIndex = i;
                min = f;
            }
        }
        counts[minIndex] = counts[minIndex] - 1;
    }

    /**
     * Mirrors decrementSmallestErrorCount: it raises the count with the strictly highest error,
     * and the earliest index wins ties.
     */
    public static void incrementLargestErrorCount(int[] counts, float[] errors) {
        float max = errors[0];
        int maxIndex = 0;
        for (int i = 1; i < counts.length; i++) {
            float f = errors[i];
            if (f > max) {
                max = f;
                maxIndex = i;
            }
        }
        counts[maxIndex] = counts[maxIndex] + 1;
    }

    /**
     * The first two elements must fill between MIN_EVEN_RATIO and MAX_EVEN_RATIO of the total
     * width, and the widest element must be under ten times the narrowest. For {5,4,1,1}, r = 9/11
     * ≈ 0.818 and 5 < 10, so the result is true. For {3,3,1,1}, r = 0.75, so the result is false.
     */
    public static boolean isPatternRatioValid(int[] pattern) {
        float r = ((float) (pattern[0] + pattern[1])) / ((float) ((pattern[0] + pattern[1]) + pattern[2] + pattern[3]));
        if (r >= MIN_EVEN_RATIO && r <= MAX_EVEN_RATIO) {
            int min = Integer.MAX_VALUE;
            int max = Integer.MIN_VALUE;
            for (int c : pattern) {
                if (c > max) {
                    max = c;
                }
                if (c < min) {
                    min = c;
                }
            }
            if (max < min * 10) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first index in table order whose variance is under 0.2, with 0.45 allowed per
     * element. An earlier match wins over a better later one, and no match throws
     * NotFoundException.
     */
    public static int findClosestPattern(int[] counters, int[][] patterns) throws NotFoundException {
        for (int i = 0; i < patterns.length; i++) {
            if (patternMatchVariance(counters, patterns[i], 0.45f) < 0.2f) {
                return i;
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }
}
