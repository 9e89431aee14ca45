package graphics.path;

import x2.g_2;

public final class PathSegmentTwinCloseLine {
    /**
     * Appends four single-value calls on builder, then closes the current contour with c.
     */
    public static void appendSegment(g_2 builder, float first, float second, float third, float fourth) {
        builder.g(first);
        builder.t(second);
        builder.g(third);
        builder.s(fourth);
        builder.c();
    }
}
