package app.graphics.path;

import x2.g_2;

public final class PathSequenceCubicLine {

    /**
     * t() and h() come before the two-argument i(); nothing is closed.
     */
    public static void appendSegments(g_2 builder, float startY, float midX, float endX, float endY) {
        builder.t(startY);
        builder.h(midX);
        builder.i(endX, endY);
    }
}
