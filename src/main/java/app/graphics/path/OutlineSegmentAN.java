package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment an to the active path.
public final class OutlineSegmentAN {
    public static void appendOutlineSegmentAN(PathBuilder builder, float p0, float p1, float p2, float p3) {
        // The builder stays open and ends offset by (p1 + p3, p0 + p2).
        builder.verticalLineToRelative(p0);
        builder.horizontalLineToRelative(p1);
        builder.verticalLineToRelative(p2);
        builder.horizontalLineToRelative(p3);
    }
}
