package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment bi to the active path.
public final class OutlineSegmentBI {
    public static void appendOutlineSegmentBI(PathBuilder builder, float p0, float p1, float p2, float p3) {
        // Mixes relative y steps with absolute x values, and the path is left open.
        builder.verticalLineToRelative(p0);
        builder.horizontalLineTo(p1);
        builder.verticalLineTo(p2);
        builder.horizontalLineToRelative(p3);
    }
}
