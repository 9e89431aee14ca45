package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathCloseSequenceA {

    /**
     * close() runs before moveTo(), so this sequence follows whatever the builder already holds.
     */
    public static void appendSegments(PathBuilder builder, float moveX, float moveY, float lineX, float lineY) {
        builder.close();
        builder.moveTo(moveX, moveY);
        builder.horizontalLineTo(lineX);
        builder.verticalLineTo(lineY);
    }
}
