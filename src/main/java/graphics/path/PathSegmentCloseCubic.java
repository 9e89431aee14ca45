/*
 * Closes the current subpath, opens a new one at (first, second), moves third units vertically,
 * then goes across to absolute x fourth.
 */
package graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathSegmentCloseCubic {
    public static void appendSegment(PathBuilder builder, float first, float second, float third, float fourth) {
        builder.close();
        builder.moveTo(first, second);
        builder.verticalLineToRelative(third);
        builder.horizontalLineTo(fourth);
    }
}
