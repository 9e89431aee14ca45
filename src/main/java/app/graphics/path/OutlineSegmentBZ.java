package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment bz to the active path.
public final class OutlineSegmentBZ {
    public static void appendOutlineSegmentBZ(PathBuilder builder, float p0, float p1, float p2, float p3) {
        // Closes any open subpath, then draws a relative line from the new start (p0, p1).
        builder.close();
        builder.moveTo(p0, p1);
        builder.lineToRelative(p2, p3);
    }
}
