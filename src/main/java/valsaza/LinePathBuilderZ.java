/*
 * Appends a relative vertical step of first and an absolute horizontal line to x = second, then
 * closes the subpath.
 */
package valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class LinePathBuilderZ {

    public static void append(PathBuilder pathBuilder, float first, float second) {
        pathBuilder.verticalLineToRelative(first);
        pathBuilder.horizontalLineTo(second);
        pathBuilder.close();
    }
}
