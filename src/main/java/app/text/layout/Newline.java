/*
 * Holds the line feed character as a shared constant.
 */
package app.text.layout;

public final class Newline {
    public static final char NEWLINE_CHAR = '\n';
}
