/*
 * Moves first units vertically, goes across to absolute x second, moves third units vertically,
 * then moves fourth units horizontally.
 */
package graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathSegmentCubicQuadHalf {
    public static void appendSegment(PathBuilder builder, float first, float second, float third, float fourth) {
        builder.verticalLineToRelative(first);
        builder.horizontalLineTo(second);
        builder.verticalLineToRelative(third);
        builder.horizontalLineToRelative(fourth);
    }
}
