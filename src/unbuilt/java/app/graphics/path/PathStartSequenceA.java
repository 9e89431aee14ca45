package app.graphics.path;

import x2.g_2;

public final class PathStartSequenceA {

    /**
     * Returns a new builder; callers append further sequences to it.
     */
    public static g_2 createPath(float startX, float startY, float verticalLength, float horizontalLength) {
        g_2 builder = new g_2();
        // k() runs first on the new builder, before any other call.
        builder.k(startX, startY);
        builder.t(verticalLength);
        builder.h(horizontalLength);
        return builder;
    }
}
