package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathStartSequenceG {

    /**
     * Starts with moveTo(), then horizontalLineTo(), verticalLineToRelative() and horizontalLineToRelative(); the builder is returned open.
     */
    public static PathBuilder createPath(float startX, float startY, float verticalI, float horizontalJ, float horizontalK) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        builder.horizontalLineTo(verticalI);
        builder.verticalLineToRelative(horizontalJ);
        builder.horizontalLineToRelative(horizontalK);
        return builder;
    }
}
