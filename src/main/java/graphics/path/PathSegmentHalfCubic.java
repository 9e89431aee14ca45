/*
 * Moves first units horizontally, then second units vertically, then goes across to absolute x
 * third from the current point.
 */
package graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathSegmentHalfCubic {
    public static void appendSegment(PathBuilder builder, float first, float second, float third) {
        builder.horizontalLineToRelative(first);
        builder.verticalLineToRelative(second);
        builder.horizontalLineTo(third);
    }
}
