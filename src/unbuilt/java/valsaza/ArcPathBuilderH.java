package valsaza;

import x2.PathBuilder;

public final class ArcPathBuilderH {

    /**
     * Calls j at (x, y), then h, and finishes with c.
     */
    public static void append(PathBuilder pathBuilder, float x, float y, float first) {
        pathBuilder.j(x, y);
        pathBuilder.h(first);
        pathBuilder.c();
    }
}
