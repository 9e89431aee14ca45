/*
 * Starts a path at (x, y), goes vertically to absolute y first, then moves second units
 * horizontally, returning the open builder.
 */
package graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathFactoryHalf {
    public static PathBuilder createPath(float x, float y, float first, float second) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x, y);
        builder.verticalLineTo(first);
        builder.horizontalLineToRelative(second);
        return builder;
    }
}
