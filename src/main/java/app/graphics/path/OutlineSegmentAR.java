package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment ar to the active path.
public final class OutlineSegmentAR {
    public static void appendOutlineSegmentAR(PathBuilder builder, float p0, float p1) {
        // Closing edge runs from (x + p1, p0) back to the subpath start.
        builder.verticalLineTo(p0);
        builder.horizontalLineToRelative(p1);
        builder.close();
    }
}
