package graphics.path;

import x2.g_2;

public final class PathSegmentHalfArc {
    /**
     * Calls go to builder in this fixed order; reordering them changes the path built.
     */
    public static void appendSegment(g_2 builder, float first, float second, float third, float fourth) {
        builder.h(first);
        builder.i(second, third);
        builder.s(fourth);
    }
}
