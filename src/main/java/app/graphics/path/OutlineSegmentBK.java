package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment bk to the active path.
public final class OutlineSegmentBK {
    public static void appendOutlineSegmentBK(PathBuilder builder, float p0, float p1, float p2, float p3) {
        // Relative y steps are taken from whatever y precedes them, and x is absolute each time.
        builder.verticalLineToRelative(p0);
        builder.horizontalLineTo(p1);
        builder.verticalLineToRelative(p2);
        builder.horizontalLineTo(p3);
    }
}
