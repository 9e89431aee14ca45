package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment a to the active path.
public final class OutlineSegmentA {
    /**
     * Draws a horizontal line to absolute x p0, then a vertical line to absolute y p1, then closes
     * the subpath.
     */
    public static void appendOutlineSegmentA(PathBuilder builder, float p0, float p1) {
        builder.horizontalLineTo(p0);
        builder.verticalLineTo(p1);
        builder.close();
    }
}
