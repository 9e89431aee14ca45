package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Path factory: create outline b command sequence for rendering.
public final class OutlineFactoryB {
    // Create a path that represents the generated outline for the given parameters.
    public static PathBuilder createOutlineB(float p0, float p1, float p2) {
        // Returns a builder whose subpath is open and whose current point is at (p0 + p2, p1).
        PathBuilder p = new PathBuilder();
        p.moveTo(p0, p1);
        p.horizontalLineToRelative(p2);
        return p;
    }
}
