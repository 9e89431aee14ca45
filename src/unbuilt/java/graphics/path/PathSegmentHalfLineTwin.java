package graphics.path;

import x2.g_2;

public final class PathSegmentHalfLineTwin {
    /**
     * Appends four single-value calls to builder, alternating h and s.
     */
    public static void appendSegment(g_2 builder, float first, float second, float third, float fourth) {
        builder.h(first);
        builder.s(second);
        builder.h(third);
        builder.s(fourth);
    }
}
