package graphics.path;

import x2.g_2;

public final class PathSegmentHalfCubic {
    public static void appendSegment(g_2 builder, float first, float second, float third) {
        // Calls go to builder in this fixed order; reordering them changes the path built.
        builder.h(first);
        builder.t(second);
        builder.g(third);
    }
}
