package app.graphics.path;

import x2.g_2;

public final class PathStartSequenceF {

    /**
     * Starts with k(), then the two-argument j(), then h().
     */
    public static g_2 createPath(float startX, float startY, float curveCtrlX, float curveCtrlY, float finalHorizontal) {
        g_2 builder = new g_2();
        builder.k(startX, startY);
        builder.j(curveCtrlX, curveCtrlY);
        builder.h(finalHorizontal);
        return builder;
    }
}
