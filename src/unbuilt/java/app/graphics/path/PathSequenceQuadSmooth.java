package app.graphics.path;

import x2.g_2;

public final class PathSequenceQuadSmooth {

    /**
     * The builder stays open after s().
     */
    public static void appendSegments(g_2 builder, float leftX, float leftY, float lowerV, float smoothX) {
        builder.i(leftX, leftY);
        builder.g(lowerV);
        builder.s(smoothX);
    }
}
