package graphics.path;

import x2.g_2;

public final class PathSegmentCurveQuad {
    /**
     * Calls go to builder in this fixed order; reordering them changes the path built.
     */
    public static void appendSegment(g_2 builder, float first, float second, float third, float fourth) {
        builder.t(first);
        builder.j(second, third);
        builder.s(fourth);
    }
}
