package graphics.path;

import x2.g_2;

public final class PathSegmentCloseArcHalf {
    public static void appendSegment(g_2 builder, float first, float second, float third, float fourth) {
        // Closes the current contour first, then starts a new one at first and second.
        builder.c();
        builder.k(first, second);
        builder.s(third);
        builder.h(fourth);
    }
}
