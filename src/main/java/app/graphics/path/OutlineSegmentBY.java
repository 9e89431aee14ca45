package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment by to the active path.
public final class OutlineSegmentBY {
    public static void appendOutlineSegmentBY(PathBuilder builder, float p0, float p1, float p2, float p3) {
        // Starts a subpath and ends at (p0 + p3, p2).
        builder.moveTo(p0, p1);
        builder.verticalLineTo(p2);
        builder.horizontalLineToRelative(p3);
    }
}
