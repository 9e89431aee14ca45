package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment bb to the active path.
public final class OutlineSegmentBB {
    public static void appendOutlineSegmentBB(PathBuilder builder, float p0, float p1, float p2) {
        // The vertical move keeps the current x, and the absolute line ignores it.
        builder.verticalLineTo(p0);
        builder.lineTo(p1, p2);
        builder.close();
    }
}
