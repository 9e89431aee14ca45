/*
 * Goes across to absolute x first, to absolute y second, then moves third units horizontally.
 */
package graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathSegmentTwinHalf {
    public static void appendSegment(PathBuilder builder, float first, float second, float third) {
        builder.horizontalLineTo(first);
        builder.verticalLineTo(second);
        builder.horizontalLineToRelative(third);
    }
}
