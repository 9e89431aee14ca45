/*
 * Moves first units vertically, goes across to absolute x second, then draws a line offset by
 * (third, fourth).
 */
package graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathSegmentLineCubic {
    public static void appendSegment(PathBuilder builder, float first, float second, float third, float fourth) {
        builder.verticalLineToRelative(first);
        builder.horizontalLineTo(second);
        builder.lineToRelative(third, fourth);
    }
}
