package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment bq to the active path.
public final class OutlineSegmentBQ {
    public static void appendOutlineSegmentBQ(PathBuilder builder, float p0, float p1, float p2, float p3) {
        // Starts a subpath at (p0, p1) and ends at (p0 + p3, p1 + p2).
        builder.moveTo(p0, p1);
        builder.verticalLineToRelative(p2);
        builder.horizontalLineToRelative(p3);
    }
}
