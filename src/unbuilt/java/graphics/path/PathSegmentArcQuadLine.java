package graphics.path;

import x2.g_2;

public final class PathSegmentArcQuadLine {
    /**
     * Calls go to builder in this fixed order; reordering them changes the path built.
     */
    public static void appendSegment(g_2 builder, float first, float second, float third, float fourth) {
        builder.j(first, second);
        builder.s(third);
        builder.g(fourth);
    }
}
