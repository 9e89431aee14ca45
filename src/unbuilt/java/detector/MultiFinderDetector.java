package detector;

import ap.p_2;
import ap.q_2;

import com.google.zxing.NotFoundException;

import dq.d_2;
import dq.e_2;
import dq.f_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * <p>Finds one or more sets of three finder patterns in an image.</p>
 *
 */
public final class MultiFinderDetector extends e_2 {

  public static final float MAX_SIZE_RATIO = 180.0f;
  public static final float MIN_SIZE_RATIO = 9.0f;
  public static final float SIZE_VARIANCE = 0.05f;
  public static final float MAX_MODULE_DIFF = 0.5f;
  public static final f_2[] EMPTY_RESULTS = new f_2[0];
  public static final d_2[] EMPTY_POINTS = new d_2[0];
  public static final d_2[][] EMPTY_POINT_ARRAYS = new d_2[0][0];

  public MultiFinderDetector(gp.b_2 image, q_2 resultPointCallback) {
    super(image, resultPointCallback);
  }

  public f_2[] detectMulti(Map<ap.d_2,?> hints) throws NotFoundException {
    gp.b_2 image = a;
    boolean tryHarder = hints != null && hints.containsKey(ap.d_2.TRY_HARDER);
    int maxI = image.Y;
    int maxJ = image.X;
    // Row step between scanned lines; every third row when trying harder
    int iSkip = maxI * 3 / 388;

    // Below 388 rows the step would be under 3 and is clamped; 1000 rows gives 3000 / 388 = 7.
    if (iSkip < 3 || tryHarder) {
      iSkip = 3;
    }

    // Runs of black, white, black, white, black; even states count black.
    int[] stateCount = new int[5];
    for (int i = iSkip - 1; i < maxI; i += iSkip) {
      // Get a row of black/white values
      stateCount[0] = 0;
      stateCount[1] = 0;
      stateCount[2] = 0;
      stateCount[3] = 0;
      stateCount[4] = 0;
      int currentState = 0;
      for (int j = 0; j < maxJ; j++) {
        if (image.h(j, i)) {
          // Black pixel
          if ((currentState & 1) == 1) { // Counting white pixels
            currentState++;
          }
          stateCount[currentState]++;
        } else { // White pixel
          if ((currentState & 1) == 0) { // Counting black pixels
            if (currentState == 4) { // A winner?
              if (e_2.j(stateCount)
                  && o(stateCount, i, j)) { // Yes
                stateCount[0] = 0;
                stateCount[1] = 0;
                stateCount[2] = 0;
                stateCount[3] = 0;
                stateCount[4] = 0;
                currentState = 0;
              } else { // No, shift counts back
                // On a miss, scanning resumes in state 3 after e_2.g rather than from zero.
                e_2.g(stateCount);
                currentState = 3;
              }
            } else {
              stateCount[++currentState]++;
            }
          } else { // Counting white pixels
            stateCount[currentState]++;
          }
        }
      }
      // A pattern ending at the right edge gets no closing white pixel, so it is checked here.
      if (e_2.j(stateCount)) {
        o(stateCount, i, maxJ);
      }
    }

    d_2[][] possibleTriples = findCandidateTriples();

    List<f_2> results = new ArrayList<>();
    for (d_2[] triple : possibleTriples) {
      p_2.e(triple);
      results.add(new f_2(triple));
    }
    if (results.isEmpty()) {
      return EMPTY_RESULTS;
    }
    return results.toArray(EMPTY_RESULTS);
  }

	/* Find top left, top right, bottom left triples where 2 of the sides are about the same size */
  public final d_2[][] findCandidateTriples() throws NotFoundException {

	  List<d_2> knownPoints = new ArrayList<>();
	  for (d_2 pattern : b) {
		  // Only patterns whose d is at least 2 are used.
		  if (pattern.d >= 2) {
			  knownPoints.add(pattern);
		  }
	  }
	  int pointCount = knownPoints.size();
	  if (pointCount < 3){
		  throw NotFoundException.getNotFoundInstance();
	  }
	  // Exactly three patterns form one triple, skipping the size and angle checks.
	  if (pointCount == 3){
		  return new d_2[][] {
				  knownPoints.toArray(EMPTY_POINTS)
		  };
	  }

	  // Start by looking for triples where two points are likely to be same size
	  Collections.sort(knownPoints,  new ModuleSizeComparator());
	  List<d_2[]> results = new ArrayList<>();
	  for (int i = 0; i < pointCount - 2; i++) {
		  d_2 firstPoint = knownPoints.get(i);
		  if (firstPoint == null) {
			  continue;
		  }
		  for (int j = i + 1; j < pointCount - 1; j++) {
			  d_2 secondPoint = knownPoints.get(j);
			  if (secondPoint == null) {
				  continue;
			  }

			  float sizeDifference = (firstPoint.c - secondPoint.c) / Math.min(firstPoint.c, secondPoint.c);

			  // Rejected only when sizes differ by over 0.5 and by 5% or more; 10 and 9.4 differ
			  // by 0.6 and 6.4%. The list is sorted largest first, so later points differ more and
			  // the loop ends.
			  if (Math.abs(firstPoint.c - secondPoint.c) > MAX_MODULE_DIFF && sizeDifference >= SIZE_VARIANCE) {
				  break;
			  }

			  for (int k = j + 1; k < pointCount; k++) {
				  d_2 thirdPoint = knownPoints.get(k);
				  if (thirdPoint == null) {
					  continue;
				  }

				  sizeDifference = (secondPoint.c - thirdPoint.c) / Math.min(secondPoint.c, thirdPoint.c);
				  if (Math.abs(secondPoint.c - thirdPoint.c) > MAX_MODULE_DIFF && sizeDifference >= SIZE_VARIANCE) {
					  break;
				  }

				  d_2[] points = {firstPoint, secondPoint, thirdPoint};
				  p_2.e(points);
				  f_2 info = new f_2(points);
			  //Calculate the distances
				  float dA = p_2.b(info.b, info.a);
				  float dC = p_2.b(info.c, info.a);
				  float dB = p_2.b(info.b, info.c);
			  //Check the sizes
				  float estimatedModuleCount = (dA + dB) / (firstPoint.c * 2.0f);
				  if (estimatedModuleCount > MAX_SIZE_RATIO || estimatedModuleCount < MIN_SIZE_RATIO) {
					  continue;
				  }
			  /*If it's a square the 2 legs of the right triangle should be about the same length*/
				  if(Math.abs((dA - dB)/ Math.min(dA, dB)) >= 0.1f) {
					  continue;
				  }
			  /*Make sure the angle is a right triangle*/
				  if(Math.abs((dC - (float)Math.sqrt((double) dA * dA + (double) dB * dB)) / Math.min(dC, (float)Math.sqrt((double) dA * dA + (double) dB * dB))) >= 0.1f) {
					  continue;
				  }

				  results.add(points);
			  }
			  }
	  }

    if (results.isEmpty()) {
      throw NotFoundException.getNotFoundInstance();
    }
    return results.toArray(EMPTY_POINT_ARRAYS);
  }

  /**
   * <p>A comparator that orders d_2s by their estimated module size, largest first.</p>
   */
  public static final class ModuleSizeComparator implements Comparator<d_2>, Serializable {
    @Override
    public int compare(d_2 center1, d_2 center2) {
      // Positive when center2 is larger, so larger c sorts first.
      double value = center2.c - center1.c;
      return value < 0.0 ? -1 : value > 0.0 ? 1 : 0;
    }
  }
}
