package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment bu to the active path.
public final class OutlineSegmentBU {
    public static void appendOutlineSegmentBU(PathBuilder builder, float p0, float p1, float p2, float p3) {
        // The final y is absolute p3 after two relative moves.
        builder.horizontalLineToRelative(p0);
        builder.lineToRelative(p1, p2);
        builder.verticalLineTo(p3);
    }
}
