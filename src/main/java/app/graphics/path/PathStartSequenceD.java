package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathStartSequenceD {

    /**
     * Starts with moveTo(), then horizontalLineToRelative(), then the two-argument lineToRelative(); the builder is returned open.
     */
    public static PathBuilder createPath(float startX, float startY, float horizontalLength, float cmd, float relativeY) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        builder.horizontalLineToRelative(horizontalLength);
        builder.lineToRelative(cmd, relativeY);
        return builder;
    }
}
