/*
 * Appends four relative steps, alternating horizontal (first, third) and vertical (second,
 * fourth), then closes. For example 10, 5, -10, -5 traces a 10 by 5 rectangle back to its start.
 */
package valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class CurvePathBuilderG {

    public static void append(PathBuilder pathBuilder, float first, float second, float third, float fourth) {
        pathBuilder.horizontalLineToRelative(first);
        pathBuilder.verticalLineToRelative(second);
        pathBuilder.horizontalLineToRelative(third);
        pathBuilder.verticalLineToRelative(fourth);
        pathBuilder.close();
    }
}
