/*
 * Moves first units horizontally, goes to absolute y second, then moves third units horizontally
 * from there.
 */
package graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathSegmentLineCurve {
    public static void appendSegment(PathBuilder builder, float first, float second, float third) {
        builder.horizontalLineToRelative(first);
        builder.verticalLineTo(second);
        builder.horizontalLineToRelative(third);
    }
}
