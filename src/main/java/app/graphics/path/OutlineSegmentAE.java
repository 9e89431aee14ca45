package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment ae to the active path.
public final class OutlineSegmentAE {
    /**
     * Every step is absolute, and the closing edge returns from (p2, p3) to the subpath start.
     */
    public static void appendOutlineSegmentAE(PathBuilder builder, float p0, float p1, float p2, float p3) {
        builder.lineTo(p0, p1);
        builder.horizontalLineTo(p2);
        builder.verticalLineTo(p3);
        builder.close();
    }
}
