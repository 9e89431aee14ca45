package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment y to the active path.
public final class OutlineSegmentY {
    public static void appendOutlineSegmentY(PathBuilder builder, float p0, float p1, float p2, float p3) {
        // Ends open at the start plus (p0 + p3, p1 + p2).
        builder.lineToRelative(p0, p1);
        builder.verticalLineToRelative(p2);
        builder.horizontalLineToRelative(p3);
    }
}
