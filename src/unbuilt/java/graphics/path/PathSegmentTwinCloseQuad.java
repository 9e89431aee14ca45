package graphics.path;

import x2.g_2;

public final class PathSegmentTwinCloseQuad {
    /**
     * Appends three single-value calls, then closes the current contour with c.
     */
    public static void appendSegment(g_2 builder, float first, float second, float third) {
        builder.g(first);
        builder.t(second);
        builder.g(third);
        builder.c();
    }
}
