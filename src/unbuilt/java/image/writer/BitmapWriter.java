package image.writer;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Утилита для записи изображения (битмап) битовой матрицы.
 */
public class BitmapWriter {
  /**
   * ImageColors is immutable, so sharing one default across callers cannot leak changes.
   */
  public static final ImageColors DEFAULT_CONFIG = new ImageColors();

/**
 * Преобразует битовую матрицу в Bitmap с цветами по умолчанию.
 *
 * @param matrix Матрица, которую нужно трансформировать
 * @return Битмапу типа {@link Bitmap}
 */
public static Bitmap toBitmap(gp.b_2 matrix) {
    return toBitmapWithColors(matrix, DEFAULT_CONFIG);
  }

public static Bitmap toBitmapWithColors(gp.b_2 matrix, ImageColors colors) {
  int fg = colors.getForegroundColor();
  int bg = colors.getBackgroundColor();

  // The width comes from X and the height from Y.
  int width = matrix.X;
  int height = matrix.Y;
  int[] pixels = new int[width * height];
  for (int y = 0; y < height; y++) {
    int offset = y * width;
    for (int x = 0; x < width; x++) {
      // Row-major order. For example, with width 3, cell (2, 1) maps to index 5. A true cell takes
      // the foreground color.
      pixels[offset + x] = matrix.h(x, y) ? fg : bg;
    }
  }

  Bitmap bitmap = Bitmap.createBitmap(width, height, colors.getConfig());
  bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
  return bitmap;
}


/**
 * Записывает битовую матрицу в файл.
 *
 * @param matrix    Матрица для записи.
 * @param fileExt   Спецификатор формата файла (расширение), см. {@link image.ImageFormat}.
 * @param file      Файл для записи.
 * @throws IOException Если процесс записи провалился.
 */
public static void writeFile(gp.b_2 matrix, String fileExt, File file) throws IOException {
    writeFileWithColors(matrix, fileExt, file, DEFAULT_CONFIG);
  }


public static void writeFileWithColors(gp.b_2 matrix, String fileExt, File file, ImageColors colors) throws IOException {
  Bitmap bitmap = toBitmapWithColors(matrix, colors);
  // A false return from the encoder becomes an IOException, so callers only need to handle
  // exceptions.
  boolean success = BitmapFileWriter.saveToFile(bitmap, fileExt, file);

  if (!success) {
    throw new IOException("Could not write an image of format " + fileExt + " to " + file);
  }
}


/**
 * Записывает битовую матрицу в поток.
 *
 * @param matrix    - используемая матрица
 * @param fileExt   Спецификатор формата изображения (расширения), см. {@link image.ImageFormat}.
 * @param stream    Поток для записи в него.
 * @throws IOException Если процесс записи провалился.
 */
public static void writeStream(gp.b_2 matrix, String fileExt, OutputStream stream) throws IOException {
    writeStreamWithColors(matrix, fileExt, stream, DEFAULT_CONFIG);
  }


public static void writeStreamWithColors(gp.b_2 matrix, String fileExt, OutputStream stream,
                                         ImageColors colors) throws IOException {
  // With the BMP fallback, the stream passed in is closed after writing.
  Bitmap bitmap = toBitmapWithColors(matrix, colors);
  boolean success = BitmapFileWriter.writeFormatted(bitmap, fileExt, stream);

  if (!success) {
    throw new IOException("Could not write an image of format " + fileExt);
  }
}
}
