/*
 * Closes the current subpath, opens a new one at (first, second), goes to absolute y third, then
 * moves fourth units horizontally.
 */
package graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathSegmentCloseArcHalf {
    public static void appendSegment(PathBuilder builder, float first, float second, float third, float fourth) {
        builder.close();
        builder.moveTo(first, second);
        builder.verticalLineTo(third);
        builder.horizontalLineToRelative(fourth);
    }
}
