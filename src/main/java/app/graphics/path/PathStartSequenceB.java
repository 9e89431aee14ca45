package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathStartSequenceB {

    /**
     * Starts a new builder with moveTo(), then verticalLineToRelative() and the two-argument lineTo().
     */
    public static PathBuilder createPath(float startX, float startY, float verticalLength, float targetX, float targetY) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        builder.verticalLineToRelative(verticalLength);
        builder.lineTo(targetX, targetY);
        return builder;
    }
}
