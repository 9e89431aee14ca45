package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment w to the active path.
public final class OutlineSegmentW {
    /**
     * Closing draws the edge from (p2, p1) back to the subpath start.
     */
    public static void appendOutlineSegmentW(PathBuilder builder, float p0, float p1, float p2) {
        builder.lineTo(p0, p1);
        builder.horizontalLineTo(p2);
        builder.close();
    }
}
