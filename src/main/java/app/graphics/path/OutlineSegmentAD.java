package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment ad to the active path.
public final class OutlineSegmentAD {
    /**
     * Starts a new subpath at (p0, p1) with one vertical edge of length p2.
     */
    public static void appendOutlineSegmentAD(PathBuilder builder, float p0, float p1, float p2) {
        builder.close();
        builder.moveTo(p0, p1);
        builder.verticalLineToRelative(p2);
    }
}
