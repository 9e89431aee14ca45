package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment t to the active path.
public final class OutlineSegmentT {
    /**
     * Relative steps p2 and p3 are measured from absolute (p0, p1).
     */
    public static void appendOutlineSegmentT(PathBuilder builder, float p0, float p1, float p2, float p3) {
        builder.lineTo(p0, p1);
        builder.verticalLineToRelative(p2);
        builder.horizontalLineToRelative(p3);
    }
}
