package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathStartSequenceE {

    /**
     * Starts with moveTo(), then horizontalLineToRelative() and verticalLineTo(); the builder is returned without close().
     */
    public static PathBuilder createPath(float startX, float startY, float horizontalLength, float closingHorizontal) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        builder.horizontalLineToRelative(horizontalLength);
        builder.verticalLineTo(closingHorizontal);
        return builder;
    }
}
