package app.graphics.path;

import x2.g_2;

public final class PathSequenceQuadEnd {

    /**
     * Leaves the builder open after h(), so the caller can continue.
     */
    public static void appendSegments(g_2 builder, float handleX, float handleY, float earHorizontal, float targetX) {
        builder.i(handleX, handleY);
        builder.s(earHorizontal);
        builder.h(targetX);
    }
}
