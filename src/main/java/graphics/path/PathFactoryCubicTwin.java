/*
 * Starts a path at (x, y), moves first units vertically, goes across to absolute x second, then
 * moves third more units vertically.
 */
package graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathFactoryCubicTwin {
    public static PathBuilder createPath(float x, float y, float first, float second, float third) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x, y);
        builder.verticalLineToRelative(first);
        builder.horizontalLineTo(second);
        builder.verticalLineToRelative(third);
        return builder;
    }
}
