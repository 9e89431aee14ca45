package valsaza;

import x2.PathBuilder;

public final class LinePathBuilderZ {

    /**
     * Makes two calls in order (t, then g) and finishes with c.
     */
    public static void append(PathBuilder pathBuilder, float first, float second) {
        pathBuilder.t(first);
        pathBuilder.g(second);
        pathBuilder.c();
    }
}
