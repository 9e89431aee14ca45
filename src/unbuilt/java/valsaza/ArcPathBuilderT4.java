package valsaza;

import x2.PathBuilder;

public final class ArcPathBuilderT4 {

    /**
     * Makes three calls on the caller's builder in order and finishes with c.
     */
    public static void append(PathBuilder pathBuilder, float first, float second, float third) {
        pathBuilder.h(first);
        pathBuilder.t(second);
        pathBuilder.g(third);
        pathBuilder.c();
    }
}
