/*
 * Draws a line offset by (first, second), goes across to absolute x third, to absolute y fourth,
 * then closes the subpath.
 */
package graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathSegmentLineTwinClose {
    public static void appendSegment(PathBuilder builder, float first, float second, float third, float fourth) {
        builder.lineToRelative(first, second);
        builder.horizontalLineTo(third);
        builder.verticalLineTo(fourth);
        builder.close();
    }
}
