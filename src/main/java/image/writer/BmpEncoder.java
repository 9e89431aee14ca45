package image.writer;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/**
 * Writes an uncompressed 24-bit BMP with a 54-byte header, made of the 14-byte file header and the
 * 40-byte BITMAPINFOHEADER.
 */
public class BmpEncoder {
public final static int BYTES_PER_PIXEL = 3;
public final static int ROW_ALIGNMENT = 4;


public static boolean encode(Bitmap bitmap, OutputStream outputStream) throws IOException {
  long start = System.currentTimeMillis();
  // A null argument returns false before anything is written, and the stream stays open.
  if (bitmap == null) {
    return false;
  }

  if (outputStream == null) {
    return false;
  }

  int width = bitmap.getWidth();
  int height = bitmap.getHeight();

  int rowSize = width * BYTES_PER_PIXEL;
  boolean needPadding = false;
  byte[] ending = null;
  // Each row is padded to a multiple of 4 bytes. For example, width 5 gives 15 bytes, so 1 padding
  // byte makes 16.
  if (rowSize % ROW_ALIGNMENT > 0) {
    ending = new byte[ROW_ALIGNMENT - (rowSize % ROW_ALIGNMENT)];
    for (int i = 0; i < ending.length; i++) {
      ending[i] = (byte) 255;
    }
    needPadding = true;
  }

  int[] pixels = new int[width * height];
  // For example, width 5 and height 2 give (15 + 1) * 2 = 32 data bytes and 86 in total.
  int bitmapSize = ((rowSize + (needPadding ? ending.length : 0)) * height);
  int totalSize = bitmapSize + 54;

  bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

  // The buffer is sized exactly, so the header and the rows together must fill it with totalSize
  // bytes.
  ByteBuffer byteBuffer = ByteBuffer.allocate(totalSize);

  // bitmap identifier
  byteBuffer.put((byte) 66);
  byteBuffer.put((byte) 77);

  // total size
  byteBuffer.put(intToBytes(totalSize));

  // reserved 1
  byteBuffer.put(shortToBytes((short) 0));

  // reserved 2
  byteBuffer.put(shortToBytes((short) 0));

  // offset from beginning of file to bitmap data
  byteBuffer.put(intToBytes(54));

  // size of BITMAPINFOHEADER
  byteBuffer.put(intToBytes(40));

  // width
  byteBuffer.put(intToBytes(

      width

  ));

  // height
  byteBuffer.put(intToBytes(height));

  // color planes
  byteBuffer.put(shortToBytes((short) 1));

  // bits per pixel
  byteBuffer.put(shortToBytes((short) 24));

  // compression type (uncompressed)
  byteBuffer.put(intToBytes(0));

  // size of bitmap data
  byteBuffer.put(intToBytes(bitmapSize));

  // horizontal resolution
  byteBuffer.put(intToBytes(0));

  // vertical resolution
  byteBuffer.put(intToBytes(0));

  // number of colors
  byteBuffer.put(intToBytes(0));

  // important colors
  byteBuffer.put(intToBytes(0));

  // rows are stored bottom-up, pixels as BGR
  for (int y = height - 1; y >= 0; y--) {
    // Source pixels are stored top-down in row-major order, and this loop reads them from the last
    // row up.
    for (int x = y * width; x < (y * width) + width; x++) {
      // Android colors are ARGB ints, so the low byte is blue, giving B, G, R order.
      byteBuffer.put((byte) (pixels[x] & 0x000000ff));
      byteBuffer.put((byte) ((pixels[x] & 0x0000ff00) >> 8));
      byteBuffer.put((byte) ((pixels[x] & 0x00ff0000) >> 16));
    }

    if (needPadding) {
      byteBuffer.put(ending);
    }
  }

  // Writes the whole backing array in one call and then closes the caller's stream.
  outputStream.write(byteBuffer.array());
  outputStream.close();

  Log.v("BmpUtil", (System.currentTimeMillis() - start) + " ms");

  return true;
}

/**
 * Преобразует целое число в 4 байта в порядке little-endian.
 *
 * @param x - целое число
 * @return 4 byte массив целочисленного значения
 */
public static byte[] intToBytes(int x) throws IOException {
  // Little-endian. For example, 54 becomes 36 00 00 00.
  byte[] bytes = new byte[4];
  bytes[0] = (byte) (x & 0xff);
  bytes[1] = (byte) ((x & 0xff00) >> 8);
  bytes[2] = (byte) ((x & 0xff0000) >> 16);
  // Sign extension from >> is harmless here because the cast keeps only the low 8 bits.
  bytes[3] = (byte) ((x & 0xff000000) >> 24);

  return bytes;
}

/**
 * Преобразует короткое число в 2 байта в порядке little-endian.
 *
 * @param x - короткое число
 * @return 2 byte массив значения
 */
public static byte[] shortToBytes(short x) throws IOException {
  byte[] bytes = new byte[2];
  bytes[0] = (byte) (x & 0xff);
  bytes[1] = (byte) ((x & 0xff00) >> 8);
  return bytes;
}
}
