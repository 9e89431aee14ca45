package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Path factory: create outline k command sequence for rendering.
public final class OutlineFactoryK {
    // Create a path that represents the generated outline for the given parameters.
    public static PathBuilder createOutlineK(float p0, float p1, float p2, float p3) {
        // The returned builder holds one open straight line from (p0, p1) to (p2, p3).
        PathBuilder p = new PathBuilder();
        p.moveTo(p0, p1);
        p.lineTo(p2, p3);
        return p;
    }
}
