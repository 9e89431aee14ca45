/*
 * Three visibility settings; allValues builds a fresh array on each call, in declaration order.
 */
package color;

public enum Visibility {
    ALWAYS,
    NEVER,
    AUTO;

    public static final Visibility[] allValues() {
        return new Visibility[]{ALWAYS, NEVER, AUTO};
    }
}
