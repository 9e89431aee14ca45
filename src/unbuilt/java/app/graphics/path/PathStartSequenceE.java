package app.graphics.path;

import x2.g_2;

public final class PathStartSequenceE {

    /**
     * Starts with k(), then h() and s(); the builder is returned without c().
     */
    public static g_2 createPath(float startX, float startY, float horizontalLength, float closingHorizontal) {
        g_2 builder = new g_2();
        builder.k(startX, startY);
        builder.h(horizontalLength);
        builder.s(closingHorizontal);
        return builder;
    }
}
