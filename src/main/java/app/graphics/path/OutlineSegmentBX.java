package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment bx to the active path.
public final class OutlineSegmentBX {
    public static void appendOutlineSegmentBX(PathBuilder builder, float p0, float p1) {
        // An absolute corner at (p1, p0) is closed back to the start.
        builder.verticalLineTo(p0);
        builder.horizontalLineTo(p1);
        builder.close();
    }
}
