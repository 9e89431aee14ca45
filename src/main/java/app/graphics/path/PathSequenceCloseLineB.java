package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathSequenceCloseLineB {

    /**
     * The calls after close() start from the new moveTo().
     */
    public static void appendSegments(PathBuilder builder, float cx, float firstX, float firstY, float secondX) {
        builder.horizontalLineToRelative(cx);
        builder.close();
        builder.moveTo(firstX, firstY);
        builder.horizontalLineToRelative(secondX);
    }
}
