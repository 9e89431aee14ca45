package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment i to the active path.
public final class OutlineSegmentI {
    /**
     * After the close, a move to (p1, p2) begins the next subpath.
     */
    public static void appendOutlineSegmentI(PathBuilder builder, float p0, float p1, float p2) {
        builder.verticalLineToRelative(p0);
        builder.close();
        builder.moveTo(p1, p2);
    }
}
