package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment g to the active path.
public final class OutlineSegmentG {
    /**
     * The line to (p1, p2) is absolute, so the earlier relative offset p0 affects only the first
     * edge.
     */
    public static void appendOutlineSegmentG(PathBuilder builder, float p0, float p1, float p2, float p3) {
        builder.horizontalLineToRelative(p0);
        builder.lineTo(p1, p2);
        builder.horizontalLineToRelative(p3);
    }
}
