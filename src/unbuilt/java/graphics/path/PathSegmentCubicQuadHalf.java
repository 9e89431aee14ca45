package graphics.path;

import x2.g_2;

public final class PathSegmentCubicQuadHalf {
    /**
     * Appends four single-value calls to builder, in the order given here.
     */
    public static void appendSegment(g_2 builder, float first, float second, float third, float fourth) {
        builder.t(first);
        builder.g(second);
        builder.t(third);
        builder.h(fourth);
    }
}
