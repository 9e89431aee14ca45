package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment ah to the active path.
public final class OutlineSegmentAH {
    /**
     * Absolute steps form a staircase that close joins back to the start.
     */
    public static void appendOutlineSegmentAH(PathBuilder builder, float p0, float p1, float p2) {
        builder.horizontalLineTo(p0);
        builder.verticalLineTo(p1);
        builder.horizontalLineTo(p2);
        builder.close();
    }
}
