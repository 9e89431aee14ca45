package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathSequenceCloseC {

    /**
     * The two-argument lineTo() comes before the single-value calls, and close() ends the sequence.
     */
    public static void appendSegments(PathBuilder builder, float lineAX, float lineAY, float lineBY, float lineBX) {
        builder.lineTo(lineAX, lineAY);
        builder.verticalLineToRelative(lineBY);
        builder.horizontalLineToRelative(lineBX);
        builder.close();
    }
}
