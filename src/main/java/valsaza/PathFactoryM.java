/*
 * Returns a new PathBuilder moved to (x, y) with an absolute horizontal line to x = first, then a
 * vertical line to y = second, not closed.
 */
package valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathFactoryM {

    public static PathBuilder create(float x, float y, float first, float second) {
        var builder = new PathBuilder();
        builder.moveTo(x, y);
        builder.horizontalLineTo(first);
        builder.verticalLineTo(second);
        return builder;
    }
}
