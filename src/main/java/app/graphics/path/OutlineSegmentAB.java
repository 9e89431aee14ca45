package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment ab to the active path.
public final class OutlineSegmentAB {
    public static void appendOutlineSegmentAB(PathBuilder builder, float p0, float p1, float p2, float p3) {
        // Begins a fresh subpath after closing and ends at (p0 + p2, p1 + p3).
        builder.close();
        builder.moveTo(p0, p1);
        builder.horizontalLineToRelative(p2);
        builder.verticalLineToRelative(p3);
    }
}
