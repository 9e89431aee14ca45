package valsaza;

import x2.PathBuilder;

public final class PathFactoryM {

    /**
     * Returns a new builder with k at (x, y), then g and s in order.
     */
    public static PathBuilder create(float x, float y, float first, float second) {
        var builder = new PathBuilder();
        builder.k(x, y);
        builder.g(first);
        builder.s(second);
        return builder;
    }
}
