package app.graphics.path;

import x2.g_2;

public final class PathStartSequenceB {

    /**
     * Starts a new builder with k(), then t() and the two-argument i().
     */
    public static g_2 createPath(float startX, float startY, float verticalLength, float targetX, float targetY) {
        g_2 builder = new g_2();
        builder.k(startX, startY);
        builder.t(verticalLength);
        builder.i(targetX, targetY);
        return builder;
    }
}
