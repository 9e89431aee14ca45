package app.graphics.path;

import x2.g_2;

public final class PathSequenceCloseMid {

    /**
     * c() sits in the middle, so the calls after it follow the new k().
     */
    public static void appendSegments(g_2 builder, float verticalLength, float moveX, float moveY, float horizontalLength) {
        builder.t(verticalLength);
        builder.c();
        builder.k(moveX, moveY);
        builder.h(horizontalLength);
    }
}
