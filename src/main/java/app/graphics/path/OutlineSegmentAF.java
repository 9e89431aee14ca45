package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment af to the active path.
public final class OutlineSegmentAF {
    /**
     * Closes after reaching absolute x p1, then moves to (p2, p3).
     */
    public static void appendOutlineSegmentAF(PathBuilder builder, float p0, float p1, float p2, float p3) {
        builder.verticalLineToRelative(p0);
        builder.horizontalLineTo(p1);
        builder.close();
        builder.moveTo(p2, p3);
    }
}
