package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment ai to the active path.
public final class OutlineSegmentAI {
    /**
     * The pen ends offset by (p0 + p2, p1 + p3) from its start.
     */
    public static void appendOutlineSegmentAI(PathBuilder builder, float p0, float p1, float p2, float p3) {
        builder.horizontalLineToRelative(p0);
        builder.verticalLineToRelative(p1);
        builder.horizontalLineToRelative(p2);
        builder.verticalLineToRelative(p3);
    }
}
