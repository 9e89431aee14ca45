package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathSequenceCubicLine {

    /**
     * verticalLineToRelative() and horizontalLineToRelative() come before the two-argument lineTo(); nothing is closed.
     */
    public static void appendSegments(PathBuilder builder, float startY, float midX, float endX, float endY) {
        builder.verticalLineToRelative(startY);
        builder.horizontalLineToRelative(midX);
        builder.lineTo(endX, endY);
    }
}
