/*
 * Starts a new PathBuilder at (x, y) and draws vertical to y = first, a relative horizontal step
 * of second and vertical to y = third. It returns the path open so callers can extend it.
 */
package valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathFactoryC {

    public static PathBuilder create(float x, float y, float first, float second, float third) {
        var builder = new PathBuilder();
        builder.moveTo(x, y);
        builder.verticalLineTo(first);
        builder.horizontalLineToRelative(second);
        builder.verticalLineTo(third);
        return builder;
    }
}
