package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Path factory: create outline i command sequence for rendering.
public final class OutlineFactoryI {
    // Create a path that represents the generated outline for the given parameters.
    public static PathBuilder createOutlineI(float p0, float p1, float p2, float p3, float p4) {
        // The pen ends at (p4, p3), and the builder is returned open.
        PathBuilder p = new PathBuilder();
        p.moveTo(p0, p1);
        p.lineTo(p2, p3);
        p.horizontalLineTo(p4);
        return p;
    }
}
