/*
 * Returns a new builder holding one open subpath made of a start point and two relative edges,
 * horizontal then vertical.
 */
package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathStartSequenceH {

    /**
     * Starts with moveTo(), then horizontalLineToRelative() and verticalLineToRelative().
     */
    public static PathBuilder createPath(float startX, float startY, float horizontalLength, float verticalLength) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        // From (2, 3), lengths 4 and 5 end the pen at (6, 8).
        builder.horizontalLineToRelative(horizontalLength);
        builder.verticalLineToRelative(verticalLength);
        return builder;
    }
}
