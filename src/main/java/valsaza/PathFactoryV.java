/*
 * Returns a new open PathBuilder starting at (x, y), with a relative horizontal step of first,
 * then absolute lines to y = second and to x = third.
 */
package valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathFactoryV {

    public static PathBuilder create(float x, float y, float first, float second, float third) {
        var builder = new PathBuilder();
        builder.moveTo(x, y);
        builder.horizontalLineToRelative(first);
        builder.verticalLineTo(second);
        builder.horizontalLineTo(third);
        return builder;
    }
}
