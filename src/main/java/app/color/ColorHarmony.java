/*
 * Lists eight colour harmony kinds as enum constants; getEntries builds a new array of all of
 * them, in declaration order, on every call.
 */
package app.color;

public enum ColorHarmony {
    NONE(0),
    COMPLEMENTARY(0),
    ANALOGOUS(0),
    SPLIT_COMPLEMENTARY(0),
    TRIADIC(0),
    TETRADIC(0),
    MONOCHROMATIC(0),
    SHADES(0);

    ColorHarmony() {}

    public static final ColorHarmony[] getEntries() {
        return new ColorHarmony[]{NONE, COMPLEMENTARY, ANALOGOUS, SPLIT_COMPLEMENTARY, TRIADIC, TETRADIC, MONOCHROMATIC, SHADES};
    }

    ColorHarmony(int i) {}
}
