package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment bm to the active path.
public final class OutlineSegmentBM {
    public static void appendOutlineSegmentBM(PathBuilder builder, float p0, float p1, float p2, float p3) {
        // Two relative steps precede absolute x p2 and y p3.
        builder.horizontalLineToRelative(p0);
        builder.verticalLineToRelative(p1);
        builder.horizontalLineTo(p2);
        builder.verticalLineTo(p3);
    }
}
