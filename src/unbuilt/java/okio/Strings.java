/*
 * Concatenates s with config's string form; a null config appends "null".
 */
package okio;

public final class Strings {
    public static String concatString(final String s, final BoundsConfig config) {
        return new StringBuilder(s).append(config).toString();
    }
}
