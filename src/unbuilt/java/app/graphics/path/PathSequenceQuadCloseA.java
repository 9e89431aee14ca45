package app.graphics.path;

import x2.g_2;

public final class PathSequenceQuadCloseA {

    /**
     * Starts with the two-argument j(), ends with c().
     */
    public static void appendSegments(g_2 builder, float turnX, float turnY, float topHorizontal) {
        builder.j(turnX, turnY);
        builder.s(topHorizontal);
        builder.c();
    }
}
