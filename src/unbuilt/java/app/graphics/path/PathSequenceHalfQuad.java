package app.graphics.path;

import x2.g_2;

public final class PathSequenceHalfQuad {

    /**
     * j() sits between two h() calls; nothing is closed.
     */
    public static void appendSegments(g_2 builder, float topLeft, float cmd, float topRight, float bottomRight) {
        builder.h(topLeft);
        builder.j(cmd, topRight);
        builder.h(bottomRight);
    }
}
