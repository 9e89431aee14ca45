package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment az to the active path.
public final class OutlineSegmentAZ {
    public static void appendOutlineSegmentAZ(PathBuilder builder, float p0, float p1, float p2, float p3) {
        // Only the first line is relative, and the second ends at absolute (p2, p3).
        builder.lineToRelative(p0, p1);
        builder.lineTo(p2, p3);
        builder.close();
    }
}
