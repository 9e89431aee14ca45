package app.graphics.path;

import x2.g_2;

public final class PathSequenceWithCloseB {

    /**
     * Five calls in fixed order, ending with c(); the caller owns the builder.
     */
    public static void appendSegments(g_2 builder, float startEdge, float firstDimension, float secondDimension, float thirdDimension) {
        builder.h(startEdge);
        builder.t(firstDimension);
        builder.g(secondDimension);
        builder.s(thirdDimension);
        builder.c();
    }
}
