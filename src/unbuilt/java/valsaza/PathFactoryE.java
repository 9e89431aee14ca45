package valsaza;

import x2.PathBuilder;

public final class PathFactoryE {

    /**
     * Returns a new builder with k at (x, y), then g, then i at (nextX, nextY).
     */
    public static PathBuilder create(float x, float y, float first, float nextX, float nextY) {
        var pathBuilder = new PathBuilder();
        pathBuilder.k(x, y);
        pathBuilder.g(first);
        pathBuilder.i(nextX, nextY);
        return pathBuilder;
    }
}
