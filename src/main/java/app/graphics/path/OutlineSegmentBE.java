package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment be to the active path.
public final class OutlineSegmentBE {
    public static void appendOutlineSegmentBE(PathBuilder builder, float p0, float p1, float p2, float p3) {
        // Closes the relative corner, then moves to (p2, p3) without drawing.
        builder.horizontalLineToRelative(p0);
        builder.verticalLineToRelative(p1);
        builder.close();
        builder.moveTo(p2, p3);
    }
}
