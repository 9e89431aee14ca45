package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment ag to the active path.
public final class OutlineSegmentAG {
    /**
     * Stays open, and a zero value draws a zero-length edge rather than skipping it.
     */
    public static void appendOutlineSegmentAG(PathBuilder builder, float p0, float p1, float p2) {
        builder.verticalLineToRelative(p0);
        builder.horizontalLineToRelative(p1);
        builder.verticalLineToRelative(p2);
    }
}
