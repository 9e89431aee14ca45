package graphics.path;

import x2.g_2;

public final class PathSegmentHalfCloseLine {
    /**
     * Appends three calls on builder, then closes the current contour with c.
     */
    public static void appendSegment(g_2 builder, float first, float second, float third, float fourth) {
        builder.h(first);
        builder.j(second, third);
        builder.h(fourth);
        builder.c();
    }
}
