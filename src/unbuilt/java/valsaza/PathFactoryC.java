package valsaza;

import x2.PathBuilder;

public final class PathFactoryC {

    /**
     * Returns a new builder: k at (x, y) first, then s, h, s in this order.
     */
    public static PathBuilder create(float x, float y, float first, float second, float third) {
        var builder = new PathBuilder();
        builder.k(x, y);
        builder.s(first);
        builder.h(second);
        builder.s(third);
        return builder;
    }
}
