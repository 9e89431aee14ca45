package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment am to the active path.
public final class OutlineSegmentAM {
    public static void appendOutlineSegmentAM(PathBuilder builder, float p0, float p1) {
        // Two relative edges and close form a right triangle with legs p0 and p1.
        builder.horizontalLineToRelative(p0);
        builder.verticalLineToRelative(p1);
        builder.close();
    }
}
