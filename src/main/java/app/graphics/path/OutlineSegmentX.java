package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment x to the active path.
public final class OutlineSegmentX {
    /**
     * Closes after one absolute horizontal edge, then moves to (p1, p2) for the next subpath.
     */
    public static void appendOutlineSegmentX(PathBuilder builder, float p0, float p1, float p2) {
        builder.horizontalLineTo(p0);
        builder.close();
        builder.moveTo(p1, p2);
    }
}
