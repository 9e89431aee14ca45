package app.graphics.path;

import x2.g_2;

public final class PathSequenceGridLines {

    /**
     * t() runs twice, once after g() and once after h().
     */
    public static void appendSegments(g_2 builder, float relativeHeight, float nextVertical, float horizontalTo, float finalVertical) {
        builder.g(relativeHeight);
        builder.t(nextVertical);
        builder.h(horizontalTo);
        builder.t(finalVertical);
    }
}
