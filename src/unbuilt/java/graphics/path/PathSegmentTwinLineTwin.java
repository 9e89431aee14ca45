package graphics.path;

import x2.g_2;

public final class PathSegmentTwinLineTwin {
    /**
     * Appends four single-value calls to builder, alternating g and s.
     */
    public static void appendSegment(g_2 builder, float first, float second, float third, float fourth) {
        builder.g(first);
        builder.s(second);
        builder.g(third);
        builder.s(fourth);
    }
}
