package graphics.path;

import x2.g_2;

public final class PathSegmentCubicHalfClose {
    /**
     * Appends four single-value calls on builder, alternating t and h, then closes the contour
     * with c.
     */
    public static void appendSegment(g_2 builder, float first, float second, float third, float fourth) {
        builder.t(first);
        builder.h(second);
        builder.t(third);
        builder.h(fourth);
        builder.c();
    }
}
