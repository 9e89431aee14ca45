package app.graphics.path;

import x2.g_2;

public final class PathSequenceLinePairs {

    /**
     * s() and h() alternate twice, in this fixed order.
     */
    public static void appendSegments(g_2 builder, float localMajor, float localMinor, float localStart, float localStop) {
        builder.s(localMajor);
        builder.h(localMinor);
        builder.s(localStart);
        builder.h(localStop);
    }
}
