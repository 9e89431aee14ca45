/*
 * Alternates relative and absolute steps: moves first units horizontally, to absolute y second,
 * third units horizontally, to absolute y fourth.
 */
package graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathSegmentHalfLineTwin {
    public static void appendSegment(PathBuilder builder, float first, float second, float third, float fourth) {
        builder.horizontalLineToRelative(first);
        builder.verticalLineTo(second);
        builder.horizontalLineToRelative(third);
        builder.verticalLineTo(fourth);
    }
}
