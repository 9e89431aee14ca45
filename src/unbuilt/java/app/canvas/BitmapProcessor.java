/*
 * Contract for a named bitmap transformation written as a suspending call: processBitmap receives
 * the source bitmap, an AccountInfo and a continuation that takes the resulting Bitmap.
 */
package app.canvas;

import android.graphics.Bitmap;

import app.marker.Continuation;

import account.AccountInfo;

import androidx.annotation.NonNull;
import javax.annotation.CheckForNull;

public interface BitmapProcessor {
  @NonNull
  String getName();

  @CheckForNull
  Object processBitmap(@NonNull Bitmap source, @NonNull AccountInfo shouldCaptureBitmap,
      @NonNull Continuation<? super Bitmap> continuation);
}
