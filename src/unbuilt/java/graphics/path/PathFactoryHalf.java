package graphics.path;

import x2.g_2;

public final class PathFactoryHalf {
    /**
     * Returns a new builder that first calls k with x and y, then s and h.
     */
    public static g_2 createPath(float x, float y, float first, float second) {
        g_2 builder = new g_2();
        builder.k(x, y);
        builder.s(first);
        builder.h(second);
        return builder;
    }
}
