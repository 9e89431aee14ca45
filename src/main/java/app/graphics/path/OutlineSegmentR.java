package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment r to the active path.
public final class OutlineSegmentR {
    /**
     * Offsets accumulate, so the end x is the start x plus p0 plus p2.
     */
    public static void appendOutlineSegmentR(PathBuilder builder, float p0, float p1, float p2) {
        builder.horizontalLineToRelative(p0);
        builder.verticalLineToRelative(p1);
        builder.horizontalLineToRelative(p2);
    }
}
