/*
 * Goes across to absolute x first, moves second units vertically, goes across to absolute x third,
 * then to absolute y fourth, leaving the subpath open.
 */
package graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathSegmentTwinLineClose {
    public static void appendSegment(PathBuilder builder, float first, float second, float third, float fourth) {
        builder.horizontalLineTo(first);
        builder.verticalLineToRelative(second);
        builder.horizontalLineTo(third);
        builder.verticalLineTo(fourth);
    }
}
