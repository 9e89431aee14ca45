package graphics.path;

import x2.g_2;

public final class PathSegmentQuadClose {
    /**
     * Appends three calls on builder, then closes the current contour with c.
     */
    public static void appendSegment(g_2 builder, float first, float second, float third, float fourth) {
        builder.s(first);
        builder.j(second, third);
        builder.s(fourth);
        builder.c();
    }
}
