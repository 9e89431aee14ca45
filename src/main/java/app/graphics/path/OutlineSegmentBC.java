package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment bc to the active path.
public final class OutlineSegmentBC {
    public static void appendOutlineSegmentBC(PathBuilder builder, float p0, float p1, float p2, float p3) {
        // Ends open at absolute x p3 and y p1 + p2.
        builder.lineTo(p0, p1);
        builder.verticalLineToRelative(p2);
        builder.horizontalLineTo(p3);
    }
}
