package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment ba to the active path.
public final class OutlineSegmentBA {
    public static void appendOutlineSegmentBA(PathBuilder builder, float p0, float p1, float p2, float p3) {
        // The relative steps are taken from absolute (p0, p1).
        builder.lineTo(p0, p1);
        builder.horizontalLineToRelative(p2);
        builder.verticalLineToRelative(p3);
    }
}
