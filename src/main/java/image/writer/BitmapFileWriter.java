package image.writer;

import android.graphics.Bitmap;

import image.ImageFormat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Утилита для записи изображений (битмапов) в файл или поток.
 */
public class BitmapFileWriter {

/**
 * Сохраняет изображение в файл.
 *
 * @param bitmap    Изображение, которое надо сохранить.
 * @param fileExt   Расширение изображения, см. {@link ImageFormat}.
 * @param file      Файл, в который битмап нужно сохранить.

 * @return true if the image was written successfully.
 * @throws IOException if writing the image failed.
 */
public static boolean saveToFile(Bitmap bitmap, String fileExt, File file) throws IOException {

  // Stays null if opening fails, so the finally block skips flush and close.
  OutputStream stream = null;
  try {
    try {
      // Creates the file or truncates an existing one.
      stream = new FileOutputStream(file);
    } catch (IOException e) {
      throw e;
    }

    return writeFormatted(bitmap, fileExt, stream);
  }

  finally {
    // Runs on success and on a compress failure alike, so the file is always closed once it has
    // been opened.
    if (stream != null) {
      stream.flush();
      stream.close();
    }
  }
}

/**
 * Сохраняет изображение в поток outputStream
 *
 * @param bitmap       - изображение
 * @param fileExt      - расширение изображения
 * @param outputStream - поток для записи
 * @return true, если успешно
 * @throws IOException - при ошибке записи
 */
public static boolean writeFormatted(Bitmap bitmap, String fileExt, OutputStream outputStream) throws IOException {
  // Matching uses case-sensitive String.equals, and a null fileExt throws here.
  if (fileExt.equals(ImageFormat.PNG.toString())) {
    // PNG is lossless, so the quality value 80 only affects JPEG.
    return bitmap.compress(Bitmap.CompressFormat.PNG, 80, outputStream);
  }

  if (fileExt.equals(ImageFormat.JPG.toString())) {
    return bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
  }

  // Every other extension is written as BMP, and encode closes the stream itself.
  return BmpEncoder.encode(bitmap, outputStream);
}
}
