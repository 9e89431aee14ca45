package graphics.path;

import x2.g_2;

public final class PathSegmentTwinCloseArc {
    /**
     * Closes the contour after the first value, then starts again at second and third.
     */
    public static void appendSegment(g_2 builder, float first, float second, float third, float fourth) {
        builder.g(first);
        builder.c();
        builder.k(second, third);
        builder.s(fourth);
    }
}
