package app.graphics.path;

import x2.g_2;

public final class PathStartSequenceD {

    /**
     * Starts with k(), then h(), then the two-argument j(); the builder is returned open.
     */
    public static g_2 createPath(float startX, float startY, float horizontalLength, float cmd, float relativeY) {
        g_2 builder = new g_2();
        builder.k(startX, startY);
        builder.h(horizontalLength);
        builder.j(cmd, relativeY);
        return builder;
    }
}
