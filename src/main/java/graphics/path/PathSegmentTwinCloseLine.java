/*
 * Goes across to absolute x first, moves second units vertically, goes across to absolute x third,
 * to absolute y fourth, then closes the subpath.
 */
package graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathSegmentTwinCloseLine {
    public static void appendSegment(PathBuilder builder, float first, float second, float third, float fourth) {
        builder.horizontalLineTo(first);
        builder.verticalLineToRelative(second);
        builder.horizontalLineTo(third);
        builder.verticalLineTo(fourth);
        builder.close();
    }
}
