package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment b to the active path.
public final class OutlineSegmentB {
    /**
     * Relative offsets are measured from the current point, so the result depends on where the
     * caller left the pen.
     */
    public static void appendOutlineSegmentB(PathBuilder builder, float p0, float p1, float p2) {
        builder.lineToRelative(p0, p1);
        builder.verticalLineToRelative(p2);
        builder.close();
    }
}
