package app.graphics.path;

import x2.g_2;

public final class PathSequenceCloseD {

    /**
     * The calls after c() start from the k() given by moveX and moveY.
     */
    public static void appendSegments(g_2 builder, float verticalTo, float moveX, float moveY, float closingVertical) {
        builder.t(verticalTo);
        builder.c();
        builder.k(moveX, moveY);
        builder.t(closingVertical);
    }
}
