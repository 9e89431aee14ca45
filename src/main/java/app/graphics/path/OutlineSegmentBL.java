package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment bl to the active path.
public final class OutlineSegmentBL {
    public static void appendOutlineSegmentBL(PathBuilder builder, float p0, float p1, float p2, float p3) {
        // Starts a new subpath and ends at absolute x p3, y p1 + p2.
        builder.moveTo(p0, p1);
        builder.verticalLineToRelative(p2);
        builder.horizontalLineTo(p3);
    }
}
