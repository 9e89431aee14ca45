package graphics.path;

import x2.g_2;

public final class PathSegmentCubicArcHalf {
    /**
     * Calls go to builder in this fixed order; reordering them changes the path built.
     */
    public static void appendSegment(g_2 builder, float first, float second, float third, float fourth) {
        builder.t(first);
        builder.i(second, third);
        builder.h(fourth);
    }
}
