package app.graphics.path;

import x2.g_2;

public final class PathSequenceCurveLines {

    /**
     * g() runs twice, around s().
     */
    public static void appendSegments(g_2 builder, float argumentA, float argumentB, float argumentC, float argumentD) {
        builder.t(argumentA);
        builder.g(argumentB);
        builder.s(argumentC);
        builder.g(argumentD);
    }
}
