/*
 * Draws four absolute axis-aligned steps from the current point: to x first, y second, x third, y
 * fourth, with no close.
 */
package graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathSegmentTwinLineTwin {
    public static void appendSegment(PathBuilder builder, float first, float second, float third, float fourth) {
        builder.horizontalLineTo(first);
        builder.verticalLineTo(second);
        builder.horizontalLineTo(third);
        builder.verticalLineTo(fourth);
    }
}
