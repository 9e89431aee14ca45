/*
 * Adds four axis-aligned edges without closing: vertical to y = first, a relative horizontal step
 * of second, vertical to y = third, then horizontal to x = fourth.
 */
package valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class CornerPathBuilderD {

    public static void append(PathBuilder pathBuilder, float first, float second, float third, float fourth) {
        pathBuilder.verticalLineTo(first);
        pathBuilder.horizontalLineToRelative(second);
        pathBuilder.verticalLineTo(third);
        pathBuilder.horizontalLineTo(fourth);
    }
}
