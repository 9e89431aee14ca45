package graphics.path;

import x2.g_2;

public final class PathSegmentCloseCubic {
    /**
     * Closes the current contour first, then starts a new one at first and second.
     */
    public static void appendSegment(g_2 builder, float first, float second, float third, float fourth) {
        builder.c();
        builder.k(first, second);
        builder.t(third);
        builder.g(fourth);
    }
}
