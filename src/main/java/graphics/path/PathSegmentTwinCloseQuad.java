/*
 * Goes across to absolute x first, moves second units vertically, goes across to absolute x third,
 * then closes the subpath to its start.
 */
package graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathSegmentTwinCloseQuad {
    public static void appendSegment(PathBuilder builder, float first, float second, float third) {
        builder.horizontalLineTo(first);
        builder.verticalLineToRelative(second);
        builder.horizontalLineTo(third);
        builder.close();
    }
}
