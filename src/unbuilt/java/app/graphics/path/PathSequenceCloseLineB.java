package app.graphics.path;

import x2.g_2;

public final class PathSequenceCloseLineB {

    /**
     * The calls after c() start from the new k().
     */
    public static void appendSegments(g_2 builder, float cx, float firstX, float firstY, float secondX) {
        builder.h(cx);
        builder.c();
        builder.k(firstX, firstY);
        builder.h(secondX);
    }
}
