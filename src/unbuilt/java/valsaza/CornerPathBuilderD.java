package valsaza;

import x2.PathBuilder;

public final class CornerPathBuilderD {

    /**
     * Makes four calls on the caller's builder in a fixed order and returns nothing.
     */
    public static void append(PathBuilder pathBuilder, float first, float second, float third, float fourth) {
        pathBuilder.s(first);
        pathBuilder.h(second);
        pathBuilder.s(third);
        pathBuilder.g(fourth);
    }
}
