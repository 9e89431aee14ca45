package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment av to the active path.
public final class OutlineSegmentAV {
    public static void appendOutlineSegmentAV(PathBuilder builder, float p0, float p1, float p2, float p3) {
        // Ends open at the start plus (p1 + p2, p0 + p3).
        builder.verticalLineToRelative(p0);
        builder.horizontalLineToRelative(p1);
        builder.lineToRelative(p2, p3);
    }
}
