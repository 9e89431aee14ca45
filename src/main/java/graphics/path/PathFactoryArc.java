/*
 * Starts a path at (x, y), goes vertically to absolute y first, then draws a straight line to
 * absolute (second, third), returning the open builder.
 */
package graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathFactoryArc {
    public static PathBuilder createPath(float x, float y, float first, float second, float third) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x, y);
        builder.verticalLineTo(first);
        builder.lineTo(second, third);
        return builder;
    }
}
