package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment ap to the active path.
public final class OutlineSegmentAP {
    public static void appendOutlineSegmentAP(PathBuilder builder, float p0, float p1, float p2, float p3) {
        // Closes the current subpath, then starts another at (p1, p2) with relative height p3.
        builder.horizontalLineTo(p0);
        builder.close();
        builder.moveTo(p1, p2);
        builder.verticalLineToRelative(p3);
    }
}
