/*
 * Draws a line offset by (first, second) from the current point, then moves third units
 * horizontally and fourth units vertically.
 */
package graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathSegmentArcCubic {
    public static void appendSegment(PathBuilder builder, float first, float second, float third, float fourth) {
        builder.lineToRelative(first, second);
        builder.horizontalLineToRelative(third);
        builder.verticalLineToRelative(fourth);
    }
}
