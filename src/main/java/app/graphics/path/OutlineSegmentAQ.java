package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment aq to the active path.
public final class OutlineSegmentAQ {
    public static void appendOutlineSegmentAQ(PathBuilder builder, float p0, float p1, float p2, float p3) {
        // Relative steps p2 and p3 are measured from absolute (p0, p1).
        builder.lineTo(p0, p1);
        builder.horizontalLineToRelative(p2);
        builder.verticalLineToRelative(p3);
        builder.close();
    }
}
