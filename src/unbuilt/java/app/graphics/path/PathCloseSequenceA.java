package app.graphics.path;

import x2.g_2;

public final class PathCloseSequenceA {

    /**
     * c() runs before k(), so this sequence follows whatever the builder already holds.
     */
    public static void appendSegments(g_2 builder, float moveX, float moveY, float verticalLength, float horizontalLength) {
        builder.c();
        builder.k(moveX, moveY);
        builder.g(verticalLength);
        builder.s(horizontalLength);
    }
}
