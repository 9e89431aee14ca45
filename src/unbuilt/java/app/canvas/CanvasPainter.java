/*
 * Contract for drawing onto a supplied Canvas and returning an EndRoundData result.
 */
package app.canvas;

import android.graphics.Canvas;

import annotations.RequestAnnotation;

import androidx.annotation.NonNull;

@RequestAnnotation
public interface CanvasPainter {
  @NonNull
  EndRoundData draw(@NonNull Canvas canvas);
}
