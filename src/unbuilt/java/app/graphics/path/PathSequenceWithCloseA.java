package app.graphics.path;

import x2.g_2;

/**
 * Stateless helper that appends three single-argument calls and then c() to the given builder.
 */
public final class PathSequenceWithCloseA {

    /**
     * c() runs last, after the three value calls, so nothing from this helper follows it.
     */
    public static void appendSegments(g_2 builder, float moveY, float positiveDy, float positiveDx) {
        builder.t(moveY);
        builder.g(positiveDy);
        builder.s(positiveDx);
        builder.c();
    }
}
