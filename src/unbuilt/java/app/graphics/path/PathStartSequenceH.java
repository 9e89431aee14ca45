package app.graphics.path;

import x2.g_2;

public final class PathStartSequenceH {

    /**
     * Starts with k(), then h() and t().
     */
    public static g_2 createPath(float startX, float startY, float horizontalLength, float verticalLength) {
        g_2 builder = new g_2();
        builder.k(startX, startY);
        builder.h(horizontalLength);
        builder.t(verticalLength);
        return builder;
    }
}
