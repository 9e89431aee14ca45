package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment q to the active path.
public final class OutlineSegmentQ {
    /**
     * The absolute line discards the earlier vertical offset as the base for p3.
     */
    public static void appendOutlineSegmentQ(PathBuilder builder, float p0, float p1, float p2, float p3) {
        builder.verticalLineToRelative(p0);
        builder.lineTo(p1, p2);
        builder.verticalLineToRelative(p3);
    }
}
