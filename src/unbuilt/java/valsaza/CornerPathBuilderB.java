package valsaza;

import x2.PathBuilder;

public final class CornerPathBuilderB {

    /**
     * Makes four calls on the given builder in a fixed order and returns nothing.
     */
    public static void append(PathBuilder pathBuilder, float first, float second, float third, float fourth) {
        pathBuilder.g(first);
        pathBuilder.s(second);
        pathBuilder.h(third);
        pathBuilder.t(fourth);
    }
}
