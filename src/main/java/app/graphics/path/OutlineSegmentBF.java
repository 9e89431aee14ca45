package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment bf to the active path.
public final class OutlineSegmentBF {
    public static void appendOutlineSegmentBF(PathBuilder builder, float p0, float p1, float p2) {
        // The pen ends at x + p1 and absolute y p2, and the subpath stays open.
        builder.verticalLineTo(p0);
        builder.horizontalLineToRelative(p1);
        builder.verticalLineTo(p2);
    }
}
