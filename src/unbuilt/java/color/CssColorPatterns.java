/*
 * Holds compiled regular expressions for CSS color functions (rgb/rgba, hsl/hsla, lab, lch, hwb
 * and color()) together with the string fragments they are built from. Every pattern is compiled
 * once in the static initializer and shared, and the getters on INSTANCE return those static
 * fields. Each pattern captures channel values as text groups, so callers must parse numbers and
 * units themselves. Matching is case-sensitive, and no pattern has ^ or $ anchors.
 */
package color;

import org.jetbrains.annotations.NotNull;
import java.util.regex.Pattern;

public final class CssColorPatterns {
    /**
     * A number is an optional sign, then digits or a decimal that needs digits after the point
     * (".5" matches, "5." does not), then an optional exponent.
     */
    @NotNull
    public static final String NUMBER = "[+-]?(?:\\d+|\\d*\\.\\d+)(?:[eE][+-]?\\d+)?";
    @NotNull
    public static final String PERCENT = "[+-]?(?:\\d+|\\d*\\.\\d+)(?:[eE][+-]?\\d+)?%";
    /**
     * Same as NUMBER with an optional trailing percent sign; PERCENT above requires the sign.
     */
    @NotNull
    public static final String NUMBER_OR_PERCENT = "[+-]?(?:\\d+|\\d*\\.\\d+)(?:[eE][+-]?\\d+)?%?";
    /**
     * Optional "/ alpha" tail captured as one group; COMMA_ALPHA below is the comma-separated
     * form. Both allow trailing whitespace.
     */
    @NotNull
    public static final String SLASH_ALPHA = "\\s*(?:/\\s*([+-]?(?:\\d+|\\d*\\.\\d+)(?:[eE][+-]?\\d+)?%?))?\\s*";
    @NotNull
    public static final String COMMA_ALPHA = "(?:\\s*,\\s*([+-]?(?:\\d+|\\d*\\.\\d+)(?:[eE][+-]?\\d+)?%?))?\\s*";
    /**
     * An angle may carry deg, grad, rad or turn, or no unit at all.
     */
    @NotNull
    public static final String ANGLE = "[+-]?(?:\\d+|\\d*\\.\\d+)(?:[eE][+-]?\\d+)?(?:deg|grad|rad|turn)?";
    @NotNull
    public static final CssColorPatterns INSTANCE;
    @NotNull
    public static final Pattern rgbPercentSpacePattern;
    @NotNull
    public static final Pattern rgbPercentCommaPattern;
    @NotNull
    public static final Pattern rgbNumberSpacePattern;
    @NotNull
    public static final Pattern rgbNumberCommaPattern;
    @NotNull
    public static final Pattern hslSpacePattern;
    @NotNull
    public static final Pattern hslCommaPattern;
    @NotNull
    public static final Pattern labPattern;
    @NotNull
    public static final Pattern lchPattern;
    @NotNull
    public static final Pattern hwbPattern;
    @NotNull
    public static final Pattern colorPattern;

    static {
        INSTANCE = new CssColorPatterns(0);
        // Groups 1 to 3 are the three percent channels and group 4 is the optional alpha, which is
        // null when absent. "rgb(100% 0% 50% / 0.5)" yields 100%, 0%, 50% and 0.5. "rgba?" lets
        // either name use either alpha form, and no space is allowed right after the opening
        // parenthesis.
        rgbPercentSpacePattern = Pattern.compile("rgba?\\(([+-]?(?:\\d+|\\d*\\.\\d+)(?:[eE][+-]?\\d+)?%)\\s+([+-]?(?:\\d+|\\d*\\.\\d+)(?:[eE][+-]?\\d+)?%)\\s+([+-]?(?:\\d+|\\d*\\.\\d+)(?:[eE][+-]?\\d+)?%)\\s*(?:/\\s*([+-]?(?:\\d+|\\d*\\.\\d+)(?:[eE][+-]?\\d+)?%?))?\\s*\\)");
        rgbPercentCommaPattern = Pattern.compile("rgba?\\(([+-]?(?:\\d+|\\d*\\.\\d+)(?:[eE][+-]?\\d+)?%)\\s*,\\s*([+-]?(?:\\d+|\\d*\\.\\d+)(?:[eE][+-]?\\d+)?%)\\s*,\\s*([+-]?(?:\\d+|\\d*\\.\\d+)(?:[eE][+-]?\\d+)?%)(?:\\s*,\\s*([+-]?(?:\\d+|\\d*\\.\\d+)(?:[eE][+-]?\\d+)?%?))?\\s*\\)");
        rgbNumberSpacePattern = Pattern.compile("rgba?\\(([+-]?(?:\\d+|\\d*\\.\\d+)(?:[eE][+-]?\\d+)?)\\s+([+-]?(?:\\d+|\\d*\\.\\d+)(?:[eE][+-]?\\d+)?)\\s+([+-]?(?:\\d+|\\d*\\.\\d+)(?:[eE][+-]?\\d+)?)\\s*(?:/\\s*([+-]?(?:\\d+|\\d*\\.\\d+)(?:[eE][+-]?\\d+)?%?))?\\s*\\)");
        rgbNumberCommaPattern = Pattern.compile("rgba?\\(([+-]?(?:\\d+|\\d*\\.\\d+)(?:[eE][+-]?\\d+)?)\\s*,\\s*([+-]?(?:\\d+|\\d*\\.\\d+)(?:[eE][+-]?\\d+)?)\\s*,\\s*([+-]?(?:\\d+|\\d*\\.\\d+)(?:[eE][+-]?\\d+)?)(?:\\s*,\\s*([+-]?(?:\\d+|\\d*\\.\\d+)(?:[eE][+-]?\\d+)?%?))?\\s*\\)");
        // The hue may be a bare number or carry a unit, while saturation and lightness must be
        // percentages.
        hslSpacePattern = Pattern.compile("hsla?\\(([+-]?(?:\\d+|\\d*\\.\\d+)(?:[eE][+-]?\\d+)?(?:deg|grad|rad|turn)?)\\s+([+-]?(?:\\d+|\\d*\\.\\d+)(?:[eE][+-]?\\d+)?%)\\s+([+-]?(?:\\d+|\\d*\\.\\d+)(?:[eE][+-]?\\d+)?%)\\s*(?:/\\s*([+-]?(?:\\d+|\\d*\\.\\d+)(?:[eE][+-]?\\d+)?%?))?\\s*\\)");
        hslCommaPattern = Pattern.compile("hsla?\\(([+-]?(?:\\d+|\\d*\\.\\d+)(?:[eE][+-]?\\d+)?(?:deg|grad|rad|turn)?)\\s*,\\s*([+-]?(?:\\d+|\\d*\\.\\d+)(?:[eE][+-]?\\d+)?%)\\s*,\\s*([+-]?(?:\\d+|\\d*\\.\\d+)(?:[eE][+-]?\\d+)?%)(?:\\s*,\\s*([+-]?(?:\\d+|\\d*\\.\\d+)(?:[eE][+-]?\\d+)?%?))?\\s*\\)");
        // lab needs its first value as a percentage, so "lab(50 20 30)" does not match; lch below
        // also ends with an angle.
        labPattern = Pattern.compile("lab\\(([+-]?(?:\\d+|\\d*\\.\\d+)(?:[eE][+-]?\\d+)?%)\\s+([+-]?(?:\\d+|\\d*\\.\\d+)(?:[eE][+-]?\\d+)?)\\s+([+-]?(?:\\d+|\\d*\\.\\d+)(?:[eE][+-]?\\d+)?)\\s*(?:/\\s*([+-]?(?:\\d+|\\d*\\.\\d+)(?:[eE][+-]?\\d+)?%?))?\\s*\\)");
        lchPattern = Pattern.compile("lch\\(([+-]?(?:\\d+|\\d*\\.\\d+)(?:[eE][+-]?\\d+)?%)\\s+([+-]?(?:\\d+|\\d*\\.\\d+)(?:[eE][+-]?\\d+)?)\\s+([+-]?(?:\\d+|\\d*\\.\\d+)(?:[eE][+-]?\\d+)?(?:deg|grad|rad|turn)?)\\s*(?:/\\s*([+-]?(?:\\d+|\\d*\\.\\d+)(?:[eE][+-]?\\d+)?%?))?\\s*\\)");
        hwbPattern = Pattern.compile("hwb\\(([+-]?(?:\\d+|\\d*\\.\\d+)(?:[eE][+-]?\\d+)?(?:deg|grad|rad|turn)?)\\s+([+-]?(?:\\d+|\\d*\\.\\d+)(?:[eE][+-]?\\d+)?%)\\s+([+-]?(?:\\d+|\\d*\\.\\d+)(?:[eE][+-]?\\d+)?%)\\s*(?:/\\s*([+-]?(?:\\d+|\\d*\\.\\d+)(?:[eE][+-]?\\d+)?%?))?\\s*\\)");
        // Group 1 is the space name (word characters and hyphens). Group 2 holds the whole
        // space-separated run of one or more values as a single string, and group 3 is the alpha.
        // This pattern has three groups rather than four.
        colorPattern = Pattern.compile("color\\(([\\w\\-]+)\\s+([+-]?(?:\\d+|\\d*\\.\\d+)(?:[eE][+-]?\\d+)?%?(?:\\s+[+-]?(?:\\d+|\\d*\\.\\d+)(?:[eE][+-]?\\d+)?%?)*)\\s*(?:/\\s*([+-]?(?:\\d+|\\d*\\.\\d+)(?:[eE][+-]?\\d+)?%?))?\\s*\\)");
    }

    public CssColorPatterns() {}

    public CssColorPatterns(int marker) {}

    @NotNull
    public final Pattern getColorPattern() {
        return colorPattern;
    }

    @NotNull
    public final Pattern getHslSpacePattern() {
        return hslSpacePattern;
    }

    @NotNull
    public final Pattern getHslCommaPattern() {
        return hslCommaPattern;
    }

    @NotNull
    public final Pattern getHwbPattern() {
        return hwbPattern;
    }

    @NotNull
    public final Pattern getLabPattern() {
        return labPattern;
    }

    @NotNull
    public final Pattern getLchPattern() {
        return lchPattern;
    }

    @NotNull
    public final Pattern getRgbPercentSpacePattern() {
        return rgbPercentSpacePattern;
    }

    @NotNull
    public final Pattern getRgbPercentCommaPattern() {
        return rgbPercentCommaPattern;
    }

    @NotNull
    public final Pattern getRgbNumberSpacePattern() {
        return rgbNumberSpacePattern;
    }

    @NotNull
    public final Pattern getRgbNumberCommaPattern() {
        return rgbNumberCommaPattern;
    }
}
