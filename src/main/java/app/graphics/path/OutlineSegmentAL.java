package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment al to the active path.
public final class OutlineSegmentAL {
    public static void appendOutlineSegmentAL(PathBuilder builder, float p0, float p1, float p2, float p3) {
        // Starts a subpath at (p0, p1) and ends at absolute (p3, p2).
        builder.moveTo(p0, p1);
        builder.verticalLineTo(p2);
        builder.horizontalLineTo(p3);
    }
}
