package app.graphics.path;

import x2.g_2;

public final class PathSequenceCloseLine {

    /**
     * s() comes before c(); k() and g() follow it.
     */
    public static void appendSegments(g_2 builder, float verticalI, float horizontalJ, float horizontalK, float verticalL) {
        builder.s(verticalI);
        builder.c();
        builder.k(horizontalJ, horizontalK);
        builder.g(verticalL);
    }
}
