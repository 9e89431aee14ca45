package app.graphics.path;

import x2.g_2;

public final class PathStartSequenceC {

    /**
     * k() starts the builder, followed by three single-value calls in this order.
     */
    public static g_2 createPath(float startX, float startY, float verticalLength, float horizontalLength, float closingHorizontal) {
        g_2 builder = new g_2();
        builder.k(startX, startY);
        builder.g(verticalLength);
        builder.s(horizontalLength);
        builder.h(closingHorizontal);
        return builder;
    }
}
