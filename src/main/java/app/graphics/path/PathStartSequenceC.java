package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathStartSequenceC {

    /**
     * moveTo() starts the builder, followed by three single-value calls in this order.
     */
    public static PathBuilder createPath(float startX, float startY, float lineX, float lineY, float closingHorizontal) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        builder.horizontalLineTo(lineX);
        builder.verticalLineTo(lineY);
        builder.horizontalLineToRelative(closingHorizontal);
        return builder;
    }
}
