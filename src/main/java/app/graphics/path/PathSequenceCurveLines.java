/*
 * Appends a staircase of four axis-aligned edges and leaves the subpath open.
 */
package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathSequenceCurveLines {

    /**
     * horizontalLineTo() runs twice, around verticalLineTo().
     */
    public static void appendSegments(PathBuilder builder, float argumentA, float argumentB, float argumentC, float argumentD) {
        // From (0, 0), arguments 5, 10, 20, 30 visit (0, 5), (10, 5), (10, 20), then (30, 20).
        builder.verticalLineToRelative(argumentA);
        builder.horizontalLineTo(argumentB);
        builder.verticalLineTo(argumentC);
        builder.horizontalLineTo(argumentD);
    }
}
