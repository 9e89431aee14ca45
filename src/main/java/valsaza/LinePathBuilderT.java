/*
 * Appends a relative vertical step of first, an absolute horizontal line to x = second and a
 * relative vertical step of third, leaving the path open.
 */
package valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class LinePathBuilderT {

    public static void append(PathBuilder pathBuilder, float first, float second, float third) {
        pathBuilder.verticalLineToRelative(first);
        pathBuilder.horizontalLineTo(second);
        pathBuilder.verticalLineToRelative(third);
    }
}
