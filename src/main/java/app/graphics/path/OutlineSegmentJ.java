package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment j to the active path.
public final class OutlineSegmentJ {
    public static void appendOutlineSegmentJ(PathBuilder builder, float p0, float p1, float p2, float p3) {
        // Starts a new subpath, steps p2 horizontally, and ends at absolute y p3.
        builder.moveTo(p0, p1);
        builder.horizontalLineToRelative(p2);
        builder.verticalLineTo(p3);
    }
}
