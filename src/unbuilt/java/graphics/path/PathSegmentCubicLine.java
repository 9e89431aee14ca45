package graphics.path;

import x2.g_2;

public final class PathSegmentCubicLine {
    /**
     * Calls go to builder in this fixed order; reordering them changes the path built.
     */
    public static void appendSegment(g_2 builder, float first, float second, float third) {
        builder.s(first);
        builder.g(second);
        builder.t(third);
    }
}
