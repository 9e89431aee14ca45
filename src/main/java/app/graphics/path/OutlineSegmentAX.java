package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment ax to the active path.
public final class OutlineSegmentAX {
    public static void appendOutlineSegmentAX(PathBuilder builder, float p0, float p1, float p2) {
        // Closing joins (x + p1, p2) back to the subpath start.
        builder.verticalLineTo(p0);
        builder.horizontalLineToRelative(p1);
        builder.verticalLineTo(p2);
        builder.close();
    }
}
