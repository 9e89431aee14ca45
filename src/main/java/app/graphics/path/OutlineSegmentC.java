package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment c to the active path.
public final class OutlineSegmentC {
    /**
     * Three relative steps are followed by an absolute y p3, so the last edge ignores the
     * accumulated vertical offset.
     */
    public static void appendOutlineSegmentC(PathBuilder builder, float p0, float p1, float p2, float p3) {
        builder.horizontalLineToRelative(p0);
        builder.verticalLineToRelative(p1);
        builder.horizontalLineToRelative(p2);
        builder.verticalLineTo(p3);
        builder.close();
    }
}
