/*
 * Extends the builder's current point: moves first units horizontally, lines to absolute (second,
 * third), goes to absolute y fourth, then closes the subpath.
 */
package graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathSegmentArcClose {
    public static void appendSegment(PathBuilder builder, float first, float second, float third, float fourth) {
        builder.horizontalLineToRelative(first);
        builder.lineTo(second, third);
        builder.verticalLineTo(fourth);
        builder.close();
    }
}
