package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment f to the active path.
public final class OutlineSegmentF {
    /**
     * Leaves the subpath open, so the caller must close it or keep appending.
     */
    public static void appendOutlineSegmentF(PathBuilder builder, float p0, float p1, float p2, float p3) {
        builder.verticalLineTo(p0);
        builder.horizontalLineToRelative(p1);
        builder.verticalLineToRelative(p2);
        builder.horizontalLineToRelative(p3);
    }
}
