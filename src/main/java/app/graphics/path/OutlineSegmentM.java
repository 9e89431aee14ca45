package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment m to the active path.
public final class OutlineSegmentM {
    /**
     * The absolute line, vertical and horizontal steps leave the subpath open.
     */
    public static void appendOutlineSegmentM(PathBuilder builder, float p0, float p1, float p2, float p3) {
        builder.lineTo(p0, p1);
        builder.verticalLineTo(p2);
        builder.horizontalLineTo(p3);
    }
}
