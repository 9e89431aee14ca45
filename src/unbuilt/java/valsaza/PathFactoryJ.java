package valsaza;

import x2.PathBuilder;

public final class PathFactoryJ {

    /**
     * Returns a new builder with k at (x, y), then h, t, g, and finishes with c.
     */
    public static PathBuilder create(float x, float y, float first, float second, float third) {
        var pathBuilder = new PathBuilder();
        pathBuilder.k(x, y);
        pathBuilder.h(first);
        pathBuilder.t(second);
        pathBuilder.g(third);
        pathBuilder.c();
        return pathBuilder;
    }
}
