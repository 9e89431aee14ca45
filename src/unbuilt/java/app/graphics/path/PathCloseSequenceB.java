package app.graphics.path;

import x2.g_2;

public final class PathCloseSequenceB {

    /**
     * Same shape as PathCloseSequenceA, but t() and h() follow the new k().
     */
    public static void appendSegments(g_2 builder, float moveX, float moveY, float verticalLength, float horizontalLength) {
        builder.c();
        builder.k(moveX, moveY);
        builder.t(verticalLength);
        builder.h(horizontalLength);
    }
}
