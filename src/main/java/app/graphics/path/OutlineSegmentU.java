package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment u to the active path.
public final class OutlineSegmentU {
    public static void appendOutlineSegmentU(PathBuilder builder, float p0, float p1, float p2, float p3) {
        // The move discards the current point, so only absolute coordinates define this piece.
        builder.moveTo(p0, p1);
        builder.horizontalLineTo(p2);
        builder.verticalLineTo(p3);
    }
}
