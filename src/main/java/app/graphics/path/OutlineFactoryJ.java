package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Path factory: create outline j command sequence for rendering.
public final class OutlineFactoryJ {
    // Create a path that represents the generated outline for the given parameters.
    public static PathBuilder createOutlineJ(float p0, float p1, float p2) {
        // A single vertical edge from (p0, p1) to absolute y p2.
        PathBuilder p = new PathBuilder();
        p.moveTo(p0, p1);
        p.verticalLineTo(p2);
        return p;
    }
}
