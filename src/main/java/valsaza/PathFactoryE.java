/*
 * Returns a new PathBuilder started at (x, y) with an absolute horizontal line to x = first and a
 * line to (nextX, nextY), left open.
 */
package valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathFactoryE {

    public static PathBuilder create(float x, float y, float first, float nextX, float nextY) {
        var pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.horizontalLineTo(first);
        pathBuilder.lineTo(nextX, nextY);
        return pathBuilder;
    }
}
