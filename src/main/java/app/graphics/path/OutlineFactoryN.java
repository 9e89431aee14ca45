package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Path factory: create outline n command sequence for rendering.
public final class OutlineFactoryN {
    // Create a path that represents the generated outline for the given parameters.
    public static PathBuilder createOutlineN(float p0, float p1) {
        PathBuilder p = new PathBuilder();
        // The returned builder holds only a move, so nothing is drawn until segments are appended.
        p.moveTo(p0, p1);
        return p;
    }
}
