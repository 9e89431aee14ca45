package valsaza;

import x2.PathBuilder;

public final class CornerPathBuilderA {

    /**
     * Makes three calls on the builder in a fixed order; nothing is created or returned.
     */
    public static void append(PathBuilder pathBuilder, float first, float second, float x, float y) {
        pathBuilder.h(first);
        pathBuilder.s(second);
        pathBuilder.j(x, y);
    }
}
