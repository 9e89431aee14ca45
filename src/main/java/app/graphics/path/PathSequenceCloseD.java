package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathSequenceCloseD {

    /**
     * The calls after close() start from the moveTo() given by moveX and moveY.
     */
    public static void appendSegments(PathBuilder builder, float verticalTo, float moveX, float moveY, float closingVertical) {
        builder.verticalLineToRelative(verticalTo);
        builder.close();
        builder.moveTo(moveX, moveY);
        builder.verticalLineToRelative(closingVertical);
    }
}
