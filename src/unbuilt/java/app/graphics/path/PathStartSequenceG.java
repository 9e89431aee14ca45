package app.graphics.path;

import x2.g_2;

public final class PathStartSequenceG {

    /**
     * Starts with k(), then g(), t() and h(); the builder is returned open.
     */
    public static g_2 createPath(float startX, float startY, float verticalI, float horizontalJ, float horizontalK) {
        g_2 builder = new g_2();
        builder.k(startX, startY);
        builder.g(verticalI);
        builder.t(horizontalJ);
        builder.h(horizontalK);
        return builder;
    }
}
