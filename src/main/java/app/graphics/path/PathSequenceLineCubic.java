package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathSequenceLineCubic {

    /**
     * verticalLineToRelative() is called on both sides of the two-argument lineTo(), and close() ends the sequence.
     */
    public static void appendSegments(PathBuilder builder, float topLeftV, float topRightX, float topRightY, float bottomLeftV) {
        builder.verticalLineToRelative(topLeftV);
        builder.lineTo(topRightX, topRightY);
        builder.verticalLineToRelative(bottomLeftV);
        builder.close();
    }
}
