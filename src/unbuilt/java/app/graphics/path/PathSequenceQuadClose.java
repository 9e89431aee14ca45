package app.graphics.path;

import x2.g_2;

public final class PathSequenceQuadClose {

    /**
     * The two-argument i() call comes first, then s(), then c().
     */
    public static void appendSegments(g_2 builder, float quadCtrl, float quadEnd, float buttonHorizontalOffset) {
        builder.i(quadCtrl, quadEnd);
        builder.s(buttonHorizontalOffset);
        builder.c();
    }
}
