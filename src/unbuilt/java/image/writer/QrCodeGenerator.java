package image.writer;

import android.graphics.Bitmap;

import ap.f_2;

import com.google.zxing.WriterException;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import image.ImageFormat;

import net.glxn.qrgen.core.exception.QRGenerationException;

import uv0.s_2;

public class QrCodeGenerator extends sv0.a_2 {
  public final String text;
  /**
   * Starts as black on white. setColors replaces the object instead of mutating it.
   */
  public ImageColors colors = new ImageColors();

  public QrCodeGenerator(String text) {
    this.text = text;
    b = new bq.b_2(0);
  }


  /**
   * Создает QR код для текста {@code text}.
   *
   * @param text Текст, попадающий в QR код.
   */
  public static QrCodeGenerator fromText(String text) {
    return new QrCodeGenerator(text);
  }

  /**
   * Создает QR код из текста источника {@code qrSource}.
   *
   * @param qrSource Источник текста.
   */
  public static QrCodeGenerator fromSource(s_2 qrSource) {
    return new QrCodeGenerator(qrSource.a());
  }


  @Override
  public File d() {
    try {
      File file = b();
      // The format's string form is compared with the PNG and JPG constants, and anything else is
      // written as BMP.
      BitmapWriter.writeFileWithColors(a(text), e.toString(), file, colors);
      return file;
    } catch (Exception e) {
      // Inside this catch block, e is the caught exception, not the format field.
      throw new QRGenerationException("Failed to create QR image from text due to underlying exception", e, 0);
    }
  }


  @Override
  public File e(String file) {
    try {

      File f = c(file);
      BitmapWriter.writeFileWithColors(a(text), e.toString(), f, colors);
      return f;

    } catch (Exception e) {
      // Here too, e is the caught exception rather than the format field.
      throw new QRGenerationException("Failed to create QR image from text due to underlying exception", e, 0);
    }
  }


  @Override
  public void j(OutputStream out) throws IOException, WriterException {
    // Unlike d and e, this method lets IOException and WriterException propagate unwrapped.
    BitmapWriter.writeStreamWithColors(a(text), e.toString(), out, colors);
  }

  public Bitmap k() {
    try {
      // Builds the bitmap in memory only, with nothing written to disk.
      Bitmap btm = BitmapWriter.toBitmapWithColors(a(text), colors);
      return btm;

    } catch (WriterException exp) {
      // Only WriterException is wrapped, so other runtime exceptions pass through.
      throw new QRGenerationException("Failed to create QR image from text due to underlying exception", exp, 0);
    }
  }

  /**
   * Устанавливает {@link ImageFormat} используя его для генерации изображений QR кода.
   *
   * @param format формат QR кода
   */
  public QrCodeGenerator setFormat(ImageFormat format) {
    // All setters return this so calls can be chained.
    this.e = format;
    return this;
  }

  /**
   * Определяет набор символов, используемый для кодирования содержимого QR кода.
   *
   * @param characterSet набор символов
   */
  public QrCodeGenerator setCharacterSet(String characterSet) {
    return setHint(f_2.CHARACTER_SET, characterSet);
  }

/**
 * Определяет цвета используемые для  QR code.
 *
 * @param foregroundColor  цвет переднего плана (ARGB)
 * @param backgroundColor цвет заднего фона (ARGB)
 */
public QrCodeGenerator setColors(int foregroundColor, int backgroundColor) {
    colors = new ImageColors(foregroundColor, backgroundColor);
    return this;
  }


/**
 * Определяет уровень коррекции ошибок QR кода.
 *
 * @param level уровень коррекции
 */
  public QrCodeGenerator setErrorCorrection(cq.f_2 level) {
    return setHint(f_2.ERROR_CORRECTION, level);
  }


  /**
   * Устанавливает подсказку для генератора QR кода.
   *
   * @param hintType тип подсказки {@link f_2}
   * @param value    значение подсказки
   */
  public QrCodeGenerator setHint(f_2 hintType, Object value) {
    a.put(hintType, value);
    return this;
  }


/**
 * Устанавливает ширину и высоту.
 *
 * @param width ширина
 * @param height высота
 */
public QrCodeGenerator setMargin(int width, int height) {
  // Stores width in c and height in d.
  c = width;
  d = height;
  return this;
}
}
