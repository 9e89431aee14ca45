package app.canvas;

import android.graphics.Bitmap;

import app.marker.Continuation;

import account.AccountInfo;

import nullness.NonNull;
import nullness.Nullable;

public interface BitmapProcessor {
  @NonNull
  String getName();

  @Nullable
  Object processBitmap(@NonNull Bitmap source, @NonNull AccountInfo shouldCaptureBitmap,
      @NonNull Continuation<? super Bitmap> continuation);
}
