package graphics.path;

import x2.g_2;

public final class PathSegmentLineHalf {
    /**
     * Appends four single-value calls to builder, in the order given here.
     */
    public static void appendSegment(g_2 builder, float first, float second, float third, float fourth) {
        builder.g(first);
        builder.t(second);
        builder.h(third);
        builder.s(fourth);
    }
}
