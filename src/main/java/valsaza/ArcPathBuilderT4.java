/*
 * Appends a relative horizontal step of first and a relative vertical step of second, then an
 * absolute horizontal line to x = third, and closes.
 */
package valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class ArcPathBuilderT4 {

    public static void append(PathBuilder pathBuilder, float first, float second, float third) {
        pathBuilder.horizontalLineToRelative(first);
        pathBuilder.verticalLineToRelative(second);
        pathBuilder.horizontalLineTo(third);
        pathBuilder.close();
    }
}
