package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment at to the active path.
public final class OutlineSegmentAT {
    public static void appendOutlineSegmentAT(PathBuilder builder, float p0, float p1, float p2) {
        builder.horizontalLineTo(p0);
        builder.verticalLineToRelative(p1);
        builder.horizontalLineToRelative(p2);
    }
}
