package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment v to the active path.
public final class OutlineSegmentV {
    /**
     * The diagonal ends at an offset of (p0 + p2, p1 + p3) from the start before closing.
     */
    public static void appendOutlineSegmentV(PathBuilder builder, float p0, float p1, float p2, float p3) {
        builder.horizontalLineToRelative(p0);
        builder.verticalLineToRelative(p1);
        builder.lineToRelative(p2, p3);
        builder.close();
    }
}
