/*
 * Builds one StringBuilder from five parts, which callers may keep appending to.
 */
package app.util.text;

public final class StringConcat {
    public static StringBuilder concat(String prefix, String separator, String part, int index, String suffix) {
        // Example: ("row", "_", "cell", 3, "!") yields row_cell3!; a null prefix throws
        // NullPointerException, while the other null strings append the text null.
        return new StringBuilder(prefix).append(separator).append(part).append(index).append(suffix);
    }
}
