package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Path factory: create outline a command sequence for rendering.
public final class OutlineFactoryA {
    // Create a path that represents the generated outline for the given parameters.
    public static PathBuilder createOutlineA(float p0, float p1, float p2, float p3, float p4) {
        // The subpath starts at absolute (p0, p1), and p4 is a vertical offset from the point (p2,
        // p3).
        PathBuilder p = new PathBuilder();
        p.moveTo(p0, p1);
        p.lineTo(p2, p3);
        p.verticalLineToRelative(p4);
        return p;
    }
}
