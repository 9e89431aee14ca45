package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment z to the active path.
public final class OutlineSegmentZ {
    public static void appendOutlineSegmentZ(PathBuilder builder, float p0, float p1, float p2, float p3) {
        // Closing first keeps the new subpath at (p0, p1) separate from the previous one.
        builder.close();
        builder.moveTo(p0, p1);
        builder.horizontalLineTo(p2);
        builder.verticalLineToRelative(p3);
    }
}
