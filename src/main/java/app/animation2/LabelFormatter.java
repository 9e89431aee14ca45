/*
 * Appends start, delimiter, end and suffix, in that order, to a builder seeded with input.
 */
package app.animation2;

public final class LabelFormatter {

    public static StringBuilder formatLabel(String input, Integer start, String delimiter, Integer end, String suffix) {
        return new StringBuilder(input).append(start).append(delimiter).append(end).append(suffix);
    }
}
