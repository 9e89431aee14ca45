/*
 * Appends four edges alternating between an absolute y and a relative x step, leaving the subpath
 * open.
 */
package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathSequenceLinePairs {

    /**
     * verticalLineTo() and horizontalLineToRelative() alternate twice, in this fixed order.
     */
    public static void appendSegments(PathBuilder builder, float localMajor, float localMinor, float localStart, float localStop) {
        // From (2, 0), arguments 10, 3, 4, 5 give (2, 10), (5, 10), (5, 4), then (10, 4).
        builder.verticalLineTo(localMajor);
        builder.horizontalLineToRelative(localMinor);
        builder.verticalLineTo(localStart);
        builder.horizontalLineToRelative(localStop);
    }
}
