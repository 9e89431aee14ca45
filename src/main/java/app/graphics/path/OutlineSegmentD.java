package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment d to the active path.
public final class OutlineSegmentD {
    /**
     * Closes the current subpath first, then starts a new one at (p2, p3) with no segment drawn to
     * it.
     */
    public static void appendOutlineSegmentD(PathBuilder builder, float p0, float p1, float p2, float p3) {
        builder.verticalLineToRelative(p0);
        builder.horizontalLineToRelative(p1);
        builder.close();
        builder.moveTo(p2, p3);
    }
}
