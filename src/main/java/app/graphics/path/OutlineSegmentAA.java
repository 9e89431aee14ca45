package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment aa to the active path.
public final class OutlineSegmentAA {
    public static void appendOutlineSegmentAA(PathBuilder builder, float p0, float p1, float p2, float p3) {
        // Closes any current subpath, then draws a separate absolute line from (p0, p1).
        builder.close();
        builder.moveTo(p0, p1);
        builder.lineTo(p2, p3);
    }
}
