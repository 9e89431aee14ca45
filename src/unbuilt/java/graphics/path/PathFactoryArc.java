package graphics.path;

import x2.g_2;

public final class PathFactoryArc {
    /**
     * Returns a new builder that first calls k with x and y, then s and i.
     */
    public static g_2 createPath(float x, float y, float first, float second, float third) {
        g_2 builder = new g_2();
        builder.k(x, y);
        builder.s(first);
        builder.i(second, third);
        return builder;
    }
}
