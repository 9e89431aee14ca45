package graphics.path;

import x2.g_2;

public final class PathFactoryLineCubic {
    /**
     * Returns a new builder that first calls k with x and y, then three single-value calls.
     */
    public static g_2 createPath(float x, float y, float first, float second, float third) {
        g_2 builder = new g_2();
        builder.k(x, y);
        builder.g(first);
        builder.t(second);
        builder.g(third);
        return builder;
    }
}
