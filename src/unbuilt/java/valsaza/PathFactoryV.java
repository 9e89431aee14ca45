package valsaza;

import x2.PathBuilder;

public final class PathFactoryV {

    /**
     * Returns a new builder with k at (x, y), then h, s, g in order.
     */
    public static PathBuilder create(float x, float y, float first, float second, float third) {
        var builder = new PathBuilder();
        builder.k(x, y);
        builder.h(first);
        builder.s(second);
        builder.g(third);
        return builder;
    }
}
