/*
 * Appends to an existing path a relative line by (x, y) and a relative horizontal step of first,
 * then closes the subpath.
 */
package valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class ArcPathBuilderH {

    public static void append(PathBuilder pathBuilder, float x, float y, float first) {
        pathBuilder.lineToRelative(x, y);
        pathBuilder.horizontalLineToRelative(first);
        pathBuilder.close();
    }
}
