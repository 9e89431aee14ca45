package app.graphics.path;

import x2.g_2;

public final class PathSequenceQuadLineA {

    /**
     * Starts with the two-argument j(); nothing is closed.
     */
    public static void appendSegments(g_2 builder, float argumentA, float argumentB, float argumentC, float argumentD) {
        builder.j(argumentA, argumentB);
        builder.g(argumentC);
        builder.t(argumentD);
    }
}
