package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment bt to the active path.
public final class OutlineSegmentBT {
    public static void appendOutlineSegmentBT(PathBuilder builder, float p0, float p1, float p2, float p3) {
        // Closes an absolute corner, then starts the next subpath at (p2, p3).
        builder.verticalLineTo(p0);
        builder.horizontalLineTo(p1);
        builder.close();
        builder.moveTo(p2, p3);
    }
}
