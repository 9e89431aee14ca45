package app.graphics.path;

import x2.g_2;

public final class PathSequenceQuadLine {

    /**
     * Nothing is closed here, so the caller may keep appending to the same builder.
     */
    public static void appendSegments(g_2 builder, float startX, float startY, float shortHorizontal, float targetY) {
        builder.i(startX, startY);
        builder.g(shortHorizontal);
        builder.t(targetY);
    }
}
