/*
 * Goes to absolute y first, across to absolute x second, then moves third units vertically from
 * there.
 */
package graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathSegmentCubicLine {
    public static void appendSegment(PathBuilder builder, float first, float second, float third) {
        builder.verticalLineTo(first);
        builder.horizontalLineTo(second);
        builder.verticalLineToRelative(third);
    }
}
