package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Path factory: create outline l command sequence for rendering.
public final class OutlineFactoryL {
    // Create a path that represents the generated outline for the given parameters.
    public static PathBuilder createOutlineL(float p0, float p1, float p2, float p3, float p4) {
        // The diagonal ends at (p0 + p3, p2 + p4), because the vertical step keeps x p0.
        PathBuilder p = new PathBuilder();
        p.moveTo(p0, p1);
        p.verticalLineTo(p2);
        p.lineToRelative(p3, p4);
        return p;
    }
}
