package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathSequenceQuadEnd {

    /**
     * Leaves the builder open after horizontalLineToRelative(), so the caller can continue.
     */
    public static void appendSegments(PathBuilder builder, float handleX, float handleY, float earHorizontal, float targetX) {
        builder.lineTo(handleX, handleY);
        builder.verticalLineTo(earHorizontal);
        builder.horizontalLineToRelative(targetX);
    }
}
