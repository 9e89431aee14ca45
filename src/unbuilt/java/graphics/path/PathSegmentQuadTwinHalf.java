package graphics.path;

import x2.g_2;

public final class PathSegmentQuadTwinHalf {
    /**
     * Appends four single-value calls to builder, in the order given here.
     */
    public static void appendSegment(g_2 builder, float first, float second, float third, float fourth) {
        builder.s(first);
        builder.g(second);
        builder.s(third);
        builder.h(fourth);
    }
}
