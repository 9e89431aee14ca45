package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment l to the active path.
public final class OutlineSegmentL {
    /**
     * The three relative edges return to the subpath start only through close, not through the
     * offsets themselves.
     */
    public static void appendOutlineSegmentL(PathBuilder builder, float p0, float p1, float p2) {
        builder.verticalLineToRelative(p0);
        builder.horizontalLineToRelative(p1);
        builder.verticalLineToRelative(p2);
        builder.close();
    }
}
