/*
 * Goes across to absolute x first and closes that subpath, then opens a new one at (second, third)
 * and goes to absolute y fourth.
 */
package graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathSegmentTwinCloseArc {
    public static void appendSegment(PathBuilder builder, float first, float second, float third, float fourth) {
        builder.horizontalLineTo(first);
        builder.close();
        builder.moveTo(second, third);
        builder.verticalLineTo(fourth);
    }
}
