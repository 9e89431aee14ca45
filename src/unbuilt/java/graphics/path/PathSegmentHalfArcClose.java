package graphics.path;

import x2.g_2;

public final class PathSegmentHalfArcClose {
    /**
     * Appends three calls on builder, then closes the current contour with c.
     */
    public static void appendSegment(g_2 builder, float first, float second, float third, float fourth) {
        builder.j(first, second);
        builder.h(third);
        builder.s(fourth);
        builder.c();
    }
}
