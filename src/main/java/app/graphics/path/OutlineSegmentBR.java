package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment br to the active path.
public final class OutlineSegmentBR {
    public static void appendOutlineSegmentBR(PathBuilder builder, float p0, float p1, float p2, float p3) {
        // Ends open at (p0 + p2, p3).
        builder.lineTo(p0, p1);
        builder.horizontalLineToRelative(p2);
        builder.verticalLineTo(p3);
    }
}
