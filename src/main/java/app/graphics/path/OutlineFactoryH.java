package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Path factory: create outline h command sequence for rendering.
public final class OutlineFactoryH {
    // Create a path that represents the generated outline for the given parameters.
    public static PathBuilder createOutlineH(float p0, float p1, float p2, float p3, float p4) {
        // This closed outline returns to (p0, p1). For example, from (0, 0) with 4, 2 and -4 it
        // traces three sides and close adds the fourth.
        PathBuilder p = new PathBuilder();
        p.moveTo(p0, p1);
        p.horizontalLineToRelative(p2);
        p.verticalLineToRelative(p3);
        p.horizontalLineToRelative(p4);
        p.close();
        return p;
    }
}
