/*
 * Appends an absolute line to (x, y), then absolute lines vertically to y = first and horizontally
 * to x = second, and closes the subpath.
 */
package valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class ArcPathBuilderK {

    public static void append(PathBuilder builder, float x, float y, float first, float second) {
        builder.lineTo(x, y);
        builder.verticalLineTo(first);
        builder.horizontalLineTo(second);
        builder.close();
    }
}
