package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment au to the active path.
public final class OutlineSegmentAU {
    public static void appendOutlineSegmentAU(PathBuilder builder, float p0, float p1, float p2, float p3) {
        // The final x is absolute p3 regardless of the relative offsets before it.
        builder.lineToRelative(p0, p1);
        builder.verticalLineToRelative(p2);
        builder.horizontalLineTo(p3);
    }
}
