package app.graphics.path;

import x2.g_2;

/**
 * Stateless helper; it only issues calls on the builder it is given.
 */
public final class PathSequenceWithCurveClose {

    /**
     * Appends four calls to the caller's builder in this fixed order; reordering them changes the
     * result.
     */
    public static void appendSegments(g_2 builder, float curveControlX, float curveControlY, float curveHorizontal, float curveVertical) {
        builder.t(curveControlX);
        builder.h(curveControlY);
        builder.s(curveHorizontal);
        builder.g(curveVertical);
    }
}
