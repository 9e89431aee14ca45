package graphics.path;

import x2.g_2;

public final class PathSegmentQuadCloseLine {
    /**
     * Appends three calls on builder, then closes the current contour with c.
     */
    public static void appendSegment(g_2 builder, float first, float second, float third, float fourth) {
        builder.t(first);
        builder.j(second, third);
        builder.s(fourth);
        builder.c();
    }
}
