package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Path factory: create outline q command sequence for rendering.
public final class OutlineFactoryQ {
    // Create a path that represents the generated outline for the given parameters.
    public static PathBuilder createOutlineQ(float p0, float p1, float p2) {
        // A single open horizontal edge from (p0, p1) to absolute x p2.
        PathBuilder p = new PathBuilder();
        p.moveTo(p0, p1);
        p.horizontalLineTo(p2);
        return p;
    }
}
