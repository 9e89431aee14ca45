package valsaza;

import x2.PathBuilder;

public final class CurvePathBuilderG {

    /**
     * Makes four calls in order on the caller's builder and finishes with c.
     */
    public static void append(PathBuilder pathBuilder, float first, float second, float third, float fourth) {
        pathBuilder.h(first);
        pathBuilder.t(second);
        pathBuilder.h(third);
        pathBuilder.t(fourth);
        pathBuilder.c();
    }
}
