package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathSequenceCloseMid {

    /**
     * close() sits in the middle, so the calls after it follow the new moveTo().
     */
    public static void appendSegments(PathBuilder builder, float verticalLength, float moveX, float moveY, float horizontalLength) {
        builder.verticalLineToRelative(verticalLength);
        builder.close();
        builder.moveTo(moveX, moveY);
        builder.horizontalLineToRelative(horizontalLength);
    }
}
