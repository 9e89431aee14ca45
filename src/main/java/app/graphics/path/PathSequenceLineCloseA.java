package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathSequenceLineCloseA {

    /**
     * horizontalLineToRelative() is called twice, once before and once after verticalLineToRelative(), and close() ends the sequence.
     */
    public static void appendSegments(PathBuilder builder, float stepX, float stepY, float returnX) {
        builder.horizontalLineToRelative(stepX);
        builder.verticalLineToRelative(stepY);
        builder.horizontalLineToRelative(returnX);
        builder.close();
    }
}
