/*
 * Appends a relative diagonal, a horizontal edge to an absolute x and a relative vertical step;
 * the subpath stays open.
 */
package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathSequenceQuadLineA {

    /**
     * Starts with the two-argument lineToRelative(); nothing is closed.
     */
    public static void appendSegments(PathBuilder builder, float argumentA, float argumentB, float argumentC, float argumentD) {
        builder.lineToRelative(argumentA, argumentB);
        // Sets x to argumentC whatever argumentA added.
        builder.horizontalLineTo(argumentC);
        builder.verticalLineToRelative(argumentD);
    }
}
