package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Path factory: create outline c command sequence for rendering.
public final class OutlineFactoryC {
    // Create a path that represents the generated outline for the given parameters.
    public static PathBuilder createOutlineC(float p0, float p1, float p2, float p3) {
        // Two moves draw nothing, and the pen ends at (p0 + p2, p1 + p3). For example, (1, 2) plus
        // (3, 4) gives (4, 6).
        PathBuilder p = new PathBuilder();
        p.moveTo(p0, p1);
        p.moveToRelative(p2, p3);
        return p;
    }
}
