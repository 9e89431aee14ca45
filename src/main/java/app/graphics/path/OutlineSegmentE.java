package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment e to the active path.
public final class OutlineSegmentE {
    /**
     * All coordinates are absolute, so the drawn edges depend on the starting x and y only for the
     * first and second lines.
     */
    public static void appendOutlineSegmentE(PathBuilder builder, float p0, float p1, float p2) {
        builder.verticalLineTo(p0);
        builder.horizontalLineTo(p1);
        builder.verticalLineTo(p2);
        builder.close();
    }
}
