package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment bs to the active path.
public final class OutlineSegmentBS {
    public static void appendOutlineSegmentBS(PathBuilder builder, float p0, float p1, float p2, float p3) {
        // Closes after one relative line, then moves to (p2, p3).
        builder.lineToRelative(p0, p1);
        builder.close();
        builder.moveTo(p2, p3);
    }
}
