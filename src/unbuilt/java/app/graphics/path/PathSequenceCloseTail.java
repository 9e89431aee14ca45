package app.graphics.path;

import x2.g_2;

public final class PathSequenceCloseTail {

    /**
     * Ends with c(), after the two-argument i() and t().
     */
    public static void appendSegments(g_2 builder, float curveControlX, float curveControlY, float finalVertical) {
        builder.i(curveControlX, curveControlY);
        builder.t(finalVertical);
        builder.c();
    }
}
