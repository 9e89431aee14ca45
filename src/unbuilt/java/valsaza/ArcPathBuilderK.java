package valsaza;

import x2.PathBuilder;

public final class ArcPathBuilderK {

    /**
     * Calls i at (x, y), then s and g, and finishes with c.
     */
    public static void append(PathBuilder builder, float x, float y, float first, float second) {
        builder.i(x, y);
        builder.s(first);
        builder.g(second);
        builder.c();
    }
}
