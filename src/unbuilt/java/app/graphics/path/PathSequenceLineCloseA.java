package app.graphics.path;

import x2.g_2;

public final class PathSequenceLineCloseA {

    /**
     * h() is called twice, once before and once after t(), and c() ends the sequence.
     */
    public static void appendSegments(g_2 builder, float stepX, float stepY, float returnX) {
        builder.h(stepX);
        builder.t(stepY);
        builder.h(returnX);
        builder.c();
    }
}
