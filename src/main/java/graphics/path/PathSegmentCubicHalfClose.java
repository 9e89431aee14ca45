/*
 * Draws four relative steps and closes; from (0, 0) the values 2, 3, -2, -3 trace (0, 2), (3, 2),
 * (3, 0), back to (0, 0).
 */
package graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathSegmentCubicHalfClose {
    public static void appendSegment(PathBuilder builder, float first, float second, float third, float fourth) {
        builder.verticalLineToRelative(first);
        builder.horizontalLineToRelative(second);
        builder.verticalLineToRelative(third);
        builder.horizontalLineToRelative(fourth);
        builder.close();
    }
}
