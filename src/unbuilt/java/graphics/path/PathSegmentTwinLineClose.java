package graphics.path;

import x2.g_2;

public final class PathSegmentTwinLineClose {
    /**
     * Appends four single-value calls in this order; unlike its name suggests, c is never called.
     */
    public static void appendSegment(g_2 builder, float first, float second, float third, float fourth) {
        builder.g(first);
        builder.t(second);
        builder.g(third);
        builder.s(fourth);
    }
}
