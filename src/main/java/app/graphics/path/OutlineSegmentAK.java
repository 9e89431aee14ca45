package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment ak to the active path.
public final class OutlineSegmentAK {
    /**
     * The vertical step is overridden as a base by the absolute line to (p1, p2).
     */
    public static void appendOutlineSegmentAK(PathBuilder builder, float p0, float p1, float p2) {
        builder.verticalLineToRelative(p0);
        builder.lineTo(p1, p2);
        builder.close();
    }
}
