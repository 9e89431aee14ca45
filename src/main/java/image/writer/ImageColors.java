/*
 * Holds one foreground color and one background color as ARGB ints, both fixed once the
 * constructor runs. It always reports ARGB_8888 as the bitmap configuration, which keeps the alpha
 * byte of each color.
 */
package image.writer;

import android.graphics.Bitmap;

public class ImageColors {
  public static final int BLACK = 0xFF000000;
  public static final int WHITE = 0xFFFFFFFF;

  public final int foregroundColor;
  public final int backgroundColor;

  public ImageColors() {
    this(BLACK, WHITE);
  }


/**
 * Создает контейнер, в котором указываются цвета изображения.
 * Без аргументов используются черный и белый.
 */
public ImageColors(int foregroundColor, int backgroundColor) {
    this.foregroundColor = foregroundColor;
    this.backgroundColor = backgroundColor;
  }


public Bitmap.Config getConfig() {
  return Bitmap.Config.ARGB_8888;
}


public int getBackgroundColor() {
  return backgroundColor;
}


public int getForegroundColor() {
  return foregroundColor;
}
}
