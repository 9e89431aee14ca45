/*
 * Static pass-through helpers for Canvas.saveLayerAlpha, each returning the int the canvas gives
 * back (the save count used with restoreToCount). The class also declares a callback interface
 * that receives a Canvas to draw on.
 */
package canvas;

import android.graphics.Canvas;
import android.graphics.RectF;

import androidx.annotation.RestrictTo;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CanvasCompat {
	public static int saveLayerAlpha(@NotNull Canvas canvas, float left, float top, float right,
			float bottom, int alpha) {
		return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
	}

	public static int saveLayerAlpha(@NotNull Canvas canvas, @Nullable RectF bounds, int alpha) {
		return canvas.saveLayerAlpha(bounds, alpha);
	}

	/**
	 * This callback hands implementers the Canvas to draw on, and no value is returned.
	 */
	public interface Drawer {
		void draw(@NotNull Canvas c);
	}
}
