package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment bn to the active path.
public final class OutlineSegmentBN {
    public static void appendOutlineSegmentBN(PathBuilder builder, float p0, float p1, float p2, float p3) {
        // The final point is (x + p1 + p3, p2), and y p2 is absolute.
        builder.verticalLineToRelative(p0);
        builder.horizontalLineToRelative(p1);
        builder.verticalLineTo(p2);
        builder.horizontalLineToRelative(p3);
    }
}
