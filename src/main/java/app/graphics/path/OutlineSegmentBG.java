package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment bg to the active path.
public final class OutlineSegmentBG {
    public static void appendOutlineSegmentBG(PathBuilder builder, float p0, float p1, float p2, float p3) {
        // Closes an absolute corner, then begins a new subpath at (p2, p3).
        builder.horizontalLineTo(p0);
        builder.verticalLineTo(p1);
        builder.close();
        builder.moveTo(p2, p3);
    }
}
