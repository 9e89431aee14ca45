/*
 * Builds a closed shape in a new PathBuilder. It moves to (x, y), steps horizontally by first and
 * vertically by second, goes to x = third, and then closes back to (x, y).
 */
package valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathFactoryJ {

    public static PathBuilder create(float x, float y, float first, float second, float third) {
        var pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.horizontalLineToRelative(first);
        pathBuilder.verticalLineToRelative(second);
        pathBuilder.horizontalLineTo(third);
        pathBuilder.close();
        return pathBuilder;
    }
}
