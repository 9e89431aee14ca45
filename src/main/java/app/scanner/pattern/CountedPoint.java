/*
 * A point tied to the pattern group found at it, plus a hit count that starts at zero and that
 * increment raises. Equality comes from IntPoint, so only the coordinates matter.
 */
package app.scanner.pattern;

public final class CountedPoint extends IntPoint {
    public int count;
    public final RssPatternGroup pattern;

    public final int getCount() {
        return this.count;
    }

    public final RssPatternGroup getPattern() {
        return this.pattern;
    }

    public final void increment() {
        this.count++;
    }

    public CountedPoint(int x, int y, RssPatternGroup pattern) {
        super(x, y);
        this.pattern = pattern;
    }
}
