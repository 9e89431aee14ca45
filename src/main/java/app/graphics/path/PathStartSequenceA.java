package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathStartSequenceA {

    /**
     * Returns a new builder; callers append further sequences to it.
     */
    public static PathBuilder createPath(float startX, float startY, float verticalLength, float horizontalLength) {
        PathBuilder builder = new PathBuilder();
        // moveTo() runs first on the new builder, before any other call.
        builder.moveTo(startX, startY);
        builder.verticalLineToRelative(verticalLength);
        builder.horizontalLineToRelative(horizontalLength);
        return builder;
    }
}
