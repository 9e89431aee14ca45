package app.graphics.path;

import x2.g_2;

public final class PathSequenceCloseC {

    /**
     * The two-argument i() comes before the single-value calls, and c() ends the sequence.
     */
    public static void appendSegments(g_2 builder, float lineAX, float lineAY, float lineBY, float lineBX) {
        builder.i(lineAX, lineAY);
        builder.t(lineBY);
        builder.h(lineBX);
        builder.c();
    }
}
