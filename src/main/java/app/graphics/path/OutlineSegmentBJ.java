package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment bj to the active path.
public final class OutlineSegmentBJ {
    public static void appendOutlineSegmentBJ(PathBuilder builder, float p0, float p1, float p2, float p3) {
        // The absolute steps end at x p3, y p2, then close back to the start.
        builder.verticalLineTo(p0);
        builder.lineTo(p1, p2);
        builder.horizontalLineTo(p3);
        builder.close();
    }
}
