/*
 * Moves first units horizontally, second units vertically, third units horizontally, then goes to
 * absolute y fourth, leaving the path open.
 */
package graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathSegmentHalfTwin {
    public static void appendSegment(PathBuilder builder, float first, float second, float third, float fourth) {
        builder.horizontalLineToRelative(first);
        builder.verticalLineToRelative(second);
        builder.horizontalLineToRelative(third);
        builder.verticalLineTo(fourth);
    }
}
