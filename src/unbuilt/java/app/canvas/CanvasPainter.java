package app.canvas;

import android.graphics.Canvas;

import annotations.RequestAnnotation;

import nullness.NonNull;

@RequestAnnotation
public interface CanvasPainter {
  @NonNull
  EndRoundData draw(@NonNull Canvas canvas);
}
