package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment ao to the active path.
public final class OutlineSegmentAO {
    public static void appendOutlineSegmentAO(PathBuilder builder, float p0, float p1, float p2, float p3) {
        // After the absolute line, p3 is measured from (p1, p2) before closing.
        builder.horizontalLineToRelative(p0);
        builder.lineTo(p1, p2);
        builder.horizontalLineToRelative(p3);
        builder.close();
    }
}
