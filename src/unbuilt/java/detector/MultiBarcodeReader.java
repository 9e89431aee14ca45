/*
 * Decodes several codes from one image. A MultiFinderDetector finds candidates in the image held
 * in field a. Each candidate goes to the inherited j method, and every result whose call does not
 * throw ReaderException is returned.
 */
package detector;

import ap.d_2;
import ap.q_2;

import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;

import dq.c_2;
import dq.f_2;

import gp.g_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p>Detects several codes in one image and returns a result for each one that could be processed.
 *
 */
public final class MultiBarcodeReader extends c_2 {

  /**
   * This zero-length array is returned when nothing succeeds, and it also serves as toArray's type
   * template.
   */
  public static final g_2[] EMPTY_RESULTS = new g_2[0];

  public MultiBarcodeReader(gp.b_2 image) {
    super(image);
  }

  public g_2[] decodeMultiple(Map<d_2,?> hints)
      throws NotFoundException {
    gp.b_2 image = this.a;
    // The callback is read only when hints are given; null hints give the detector a null
    // callback.
    q_2 resultPointCallback = hints == null ? null : (q_2) hints.get(d_2.NEED_RESULT_POINT_CALLBACK);
    MultiFinderDetector MultiFinderDetector = new MultiFinderDetector(image, resultPointCallback);

    f_2[] allresults = MultiFinderDetector.detectMulti(hints);

    // Having no candidates at all throws NotFoundException, whereas candidates that all fail in j
    // give an empty array.
    if (allresults.length == 0) {
      throw NotFoundException.getNotFoundInstance();
    }
    List<g_2> results = new ArrayList<>();

    for(f_2 res: allresults){
    	try {
			results.add(j(res));
		} catch (ReaderException e) {
		}
    }

    if (results.isEmpty()) {
      return EMPTY_RESULTS;
    }
    return results.toArray(EMPTY_RESULTS);
  }

}
