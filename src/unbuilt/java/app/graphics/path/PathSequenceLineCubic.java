package app.graphics.path;

import x2.g_2;

public final class PathSequenceLineCubic {

    /**
     * t() is called on both sides of the two-argument i(), and c() ends the sequence.
     */
    public static void appendSegments(g_2 builder, float topLeftV, float topRightX, float topRightY, float bottomLeftV) {
        builder.t(topLeftV);
        builder.i(topRightX, topRightY);
        builder.t(bottomLeftV);
        builder.c();
    }
}
