package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment ay to the active path.
public final class OutlineSegmentAY {
    public static void appendOutlineSegmentAY(PathBuilder builder, float p0, float p1, float p2, float p3) {
        // Two absolute lines plus close form a triangle with the current point.
        builder.lineTo(p0, p1);
        builder.lineTo(p2, p3);
        builder.close();
    }
}
