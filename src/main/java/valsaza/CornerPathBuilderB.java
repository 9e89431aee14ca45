/*
 * Adds four edges without closing: absolute horizontal to x = first and vertical to y = second,
 * then relative steps of third horizontally and fourth vertically.
 */
package valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class CornerPathBuilderB {

    public static void append(PathBuilder pathBuilder, float first, float second, float third, float fourth) {
        pathBuilder.horizontalLineTo(first);
        pathBuilder.verticalLineTo(second);
        pathBuilder.horizontalLineToRelative(third);
        pathBuilder.verticalLineToRelative(fourth);
    }
}
