package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Path factory: create outline g command sequence for rendering.
public final class OutlineFactoryG {
    // Create a path that represents the generated outline for the given parameters.
    public static PathBuilder createOutlineG(float p0, float p1, float p2) {
        // Returns an open builder holding one vertical edge from (p0, p1) to (p0, p1 + p2).
        PathBuilder p = new PathBuilder();
        p.moveTo(p0, p1);
        p.verticalLineToRelative(p2);
        return p;
    }
}
