/*
 * Extends an open path with a relative horizontal step of first, an absolute vertical line to y =
 * second and a relative line by (x, y), leaving it open.
 */
package valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class CornerPathBuilderA {

    public static void append(PathBuilder pathBuilder, float first, float second, float x, float y) {
        pathBuilder.horizontalLineToRelative(first);
        pathBuilder.verticalLineTo(second);
        pathBuilder.lineToRelative(x, y);
    }
}
