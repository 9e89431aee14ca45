package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathCloseSequenceB {

    /**
     * Same shape as PathCloseSequenceA, but verticalLineToRelative() and horizontalLineToRelative() follow the new moveTo().
     */
    public static void appendSegments(PathBuilder builder, float moveX, float moveY, float verticalLength, float horizontalLength) {
        builder.close();
        builder.moveTo(moveX, moveY);
        builder.verticalLineToRelative(verticalLength);
        builder.horizontalLineToRelative(horizontalLength);
    }
}
