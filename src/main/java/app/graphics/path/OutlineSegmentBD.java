package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment bd to the active path.
public final class OutlineSegmentBD {
    public static void appendOutlineSegmentBD(PathBuilder builder, float p0, float p1, float p2, float p3) {
        // Closing first isolates the new subpath starting at (p0, p1).
        builder.close();
        builder.moveTo(p0, p1);
        builder.horizontalLineToRelative(p2);
        builder.verticalLineTo(p3);
    }
}
