package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment bv to the active path.
public final class OutlineSegmentBV {
    public static void appendOutlineSegmentBV(PathBuilder builder, float p0, float p1, float p2, float p3) {
        // Two chained relative lines, and close forms a triangle.
        builder.lineToRelative(p0, p1);
        builder.lineToRelative(p2, p3);
        builder.close();
    }
}
