/*
 * Decodes barcodes from camera preview frames and hands each result to a ResultHandler on the main
 * thread. Both constructors build the reader through initReader, which reads the current format
 * list. onPreviewFrame takes a frame and may swap its dimensions and pass the data through c. It
 * crops the frame into a luminance source, tries a normal decode, then an inverted one. On success
 * it posts delivery to the main looper. Otherwise it asks the camera for one more frame. The
 * resultHandler field is shared between the frame callback and the posted Runnable, and it is
 * cleared before each delivery.
 */
package zxing;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;

import ap.d_2;
import ap.i_2;
import ap.k_2;

import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;

import gp.m_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;

import pv0.g_2;

public class BarcodeScannerView extends pv0.a_2 {
  public static final String TAG = "ZXingScannerView";
  public i_2 multiFormatReader;
  /**
   * Filled once in the static block with seventeen formats. getFormats returns this list whenever
   * formats is null.
   */
  public static final List<ap.a_2> SUPPORTED_FORMATS;
  /**
   * Null means every entry of SUPPORTED_FORMATS. It is changed through setFormats, which also
   * rebuilds the reader.
   */
  public List<ap.a_2> formats;
  /**
   * Cleared just before a result is delivered, so another scan needs setResultHandler or
   * startOneShotScan first.
   */
  public ResultHandler resultHandler;
  
  public interface ResultHandler {
    public void handleResult(ap.n_2 rawResult);
  }
  
  public BarcodeScannerView(Context context) {
    super(context);
    initReader();
  }
  
  public BarcodeScannerView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    initReader();
  }
  
  static {
    SUPPORTED_FORMATS = new ArrayList<ap.a_2>();
    SUPPORTED_FORMATS.add(ap.a_2.AZTEC);
    SUPPORTED_FORMATS.add(ap.a_2.CODABAR);
    SUPPORTED_FORMATS.add(ap.a_2.CODE_39);
    SUPPORTED_FORMATS.add(ap.a_2.CODE_93);
    SUPPORTED_FORMATS.add(ap.a_2.CODE_128);
    SUPPORTED_FORMATS.add(ap.a_2.DATA_MATRIX);
    SUPPORTED_FORMATS.add(ap.a_2.EAN_8);
    SUPPORTED_FORMATS.add(ap.a_2.EAN_13);
    SUPPORTED_FORMATS.add(ap.a_2.ITF);
    SUPPORTED_FORMATS.add(ap.a_2.MAXICODE);
    SUPPORTED_FORMATS.add(ap.a_2.PDF_417);
    SUPPORTED_FORMATS.add(ap.a_2.QR_CODE);
    SUPPORTED_FORMATS.add(ap.a_2.RSS_14);
    SUPPORTED_FORMATS.add(ap.a_2.RSS_EXPANDED);
    SUPPORTED_FORMATS.add(ap.a_2.UPC_A);
    SUPPORTED_FORMATS.add(ap.a_2.UPC_E);
    SUPPORTED_FORMATS.add(ap.a_2.UPC_EAN_EXTENSION);
  }
  
  public Collection<ap.a_2> getFormats() {
    if (formats == null)
      return SUPPORTED_FORMATS;
    return formats;
  }
  
  /**
   * Cuts the frame down to the rectangle returned by b(width, height). Returns null when b gives
   * no rectangle or when the k_2 constructor throws. onPreviewFrame then skips both decode
   * attempts and asks for the next frame.
   */
  public k_2 createLuminanceSource(byte[] data, int width, int height) {
    Rect rect = b(width, height);
    if (rect == null)
      return null;
    
    k_2 source = null;
    try {
      source = new k_2(data, width, height, rect.left, rect.top,
          rect.width(), rect.height(), false);
    }
    catch (Exception exception) {
      return null;
    }
    return source;
  }
  
  /**
   * Reads getFormats at call time and replaces the reader with a new one. It must run again
   * whenever formats changes, which setFormats does.
   */
  public final void initReader() {
    EnumMap<d_2, Object> hints = new EnumMap<d_2, Object>(d_2.class);
    hints.put(d_2.POSSIBLE_FORMATS, getFormats());
    multiFormatReader = new i_2(0);
    multiFormatReader.f(hints);
  }
  
  public void startOneShotScan(ResultHandler resultHandler) {
    // The handler is set before e() is called, so that any frame delivered afterwards passes the
    // null check in onPreviewFrame.
    this.resultHandler = resultHandler;
    super.e();
  }
  
  public void setFormats(List<ap.a_2> formats) {
    this.formats = formats;
    initReader();
  }
  
  public void setResultHandler(ResultHandler resultHandler) {
    this.resultHandler = resultHandler;
  }
  
  @Override
  public void onPreviewFrame(byte[] data, Camera camera) {
    // With no handler the frame is dropped, and the one-shot callback is not re-registered here.
    if (resultHandler == null)
      return;
    
    try {
      Camera.Size previewSize = camera.getParameters().getPreviewSize();
      int width = previewSize.width;
      int height = previewSize.height;
    
      // When g_2.a returns 1 and the rotation count is 1 or 3, width and height are swapped before
      // the crop. For example, a 1280 by 720 preview is treated as 720 by 1280. In every case
      // where g_2.a returns 1, data is also replaced by c(data, camera).
      if (g_2.a(getContext()) == 1) {
        int rotationCount = getRotationCount();
        if (rotationCount == 1 || rotationCount == 3) {
          int tmp = width;
          width = height;
          height = tmp;
        }
        data = c(data, camera);
      }
      
      ap.n_2 rawResult = null;
      k_2 source = this.createLuminanceSource(data, width, height);
      
      if (source != null) {
        ap.c_2 bitmap = new ap.c_2(new m_2(source, 0));
        try {
          // A decode failure shows up as one of these three exception types and leaves rawResult
          // null. The finally block calls a() after each attempt, whether or not it succeeded.
          rawResult = multiFormatReader.e(bitmap);
        } catch (ReaderException re) {
        } catch (NullPointerException npe) {
        } catch (ArrayIndexOutOfBoundsException aoe) {
        } finally {
          multiFormatReader.a();
        }
      
        // retry with inverted luminance, e.g. for light codes on a dark background
        if (rawResult == null) {
          ap.g_2 invertedSource = new ap.g_2(source);
          ap.c_2 invertedBitmap = new ap.c_2(new m_2(invertedSource, 0));
          try {
            // Only NotFoundException is caught here. A RuntimeException from this second attempt
            // reaches the outer catch, where it is logged, and no further frame is requested.
            rawResult = multiFormatReader.e(invertedBitmap);
          } catch (NotFoundException e) {
            
          } finally {
            multiFormatReader.a();
          }
        }
      }
      
      // Final copy so the anonymous Runnable can capture the decoded result.
      final ap.n_2 finalRawResult = rawResult;
      
      
      if (finalRawResult != null) {
        // Posts delivery to the main thread's looper, so i() and handleResult both run there.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
          @Override
          public void run() {
            // The field is copied and nulled before i() and the callback run. A handler that
            // installs a new handler from inside handleResult therefore keeps it and does not have
            // it wiped afterwards.
            ResultHandler tmpResultHandler = resultHandler;
            resultHandler = null;
            
            i();
            if (tmpResultHandler != null) {
              tmpResultHandler.handleResult(finalRawResult);
            }
          }
        });        
      } else {
        // Requests exactly one more frame. After a successful decode this line is skipped, so no
        // further frame is requested here.
        camera.setOneShotPreviewCallback(this);
      }
    } catch(RuntimeException e) {
      // Any RuntimeException, including one from reading the preview parameters, is logged under
      // TAG. The frame is then dropped without requesting another.
      Log.e(TAG, e.toString(), e);
    }
    
  }
}
