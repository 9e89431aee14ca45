package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment bw to the active path.
public final class OutlineSegmentBW {
    public static void appendOutlineSegmentBW(PathBuilder builder, float p0, float p1, float p2, float p3) {
        // Ends open at (p1 + p3, p0 + p2).
        builder.verticalLineTo(p0);
        builder.horizontalLineTo(p1);
        builder.verticalLineToRelative(p2);
        builder.horizontalLineToRelative(p3);
    }
}
