/*
 * Returns a new open PathBuilder moved to (x, y), followed by relative steps of first vertically,
 * second horizontally and third vertically. For example 4, 6, -4 ends at (x+6, y).
 */
package valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathFactoryJ4 {

    public static PathBuilder create(float x, float y, float first, float second, float third) {
        var builder = new PathBuilder();
        builder.moveTo(x, y);
        builder.verticalLineToRelative(first);
        builder.horizontalLineToRelative(second);
        builder.verticalLineToRelative(third);
        return builder;
    }
}
