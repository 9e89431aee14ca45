package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment as to the active path.
public final class OutlineSegmentAS {
    public static void appendOutlineSegmentAS(PathBuilder builder, float p0, float p1, float p2, float p3) {
        // Ends open at the start plus (p1, p0 + p2 + p3).
        builder.verticalLineToRelative(p0);
        builder.lineToRelative(p1, p2);
        builder.verticalLineToRelative(p3);
    }
}
