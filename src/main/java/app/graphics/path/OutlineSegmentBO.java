package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment bo to the active path.
public final class OutlineSegmentBO {
    public static void appendOutlineSegmentBO(PathBuilder builder, float p0, float p1, float p2, float p3) {
        // Closes from (p2, p1 + p3) back to the subpath start.
        builder.lineTo(p0, p1);
        builder.horizontalLineTo(p2);
        builder.verticalLineToRelative(p3);
        builder.close();
    }
}
