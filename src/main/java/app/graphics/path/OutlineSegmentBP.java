package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment bp to the active path.
public final class OutlineSegmentBP {
    public static void appendOutlineSegmentBP(PathBuilder builder, float p0, float p1, float p2) {
        // Closing joins (x + p1, y + p0 + p2) back to the start.
        builder.verticalLineToRelative(p0);
        builder.lineToRelative(p1, p2);
        builder.close();
    }
}
