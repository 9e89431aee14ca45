package valsaza;

import x2.PathBuilder;

public final class PathFactoryJ4 {

    /**
     * Returns a new builder with k at (x, y), then t, h, t, without c.
     */
    public static PathBuilder create(float x, float y, float first, float second, float third) {
        var builder = new PathBuilder();
        builder.k(x, y);
        builder.t(first);
        builder.h(second);
        builder.t(third);
        return builder;
    }
}
