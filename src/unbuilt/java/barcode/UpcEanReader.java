package barcode;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;

import barcode.bits.BitRow;
import barcode.model.BarcodeFormat;
import barcode.model.DecodeHint;
import barcode.model.MetadataKey;
import barcode.model.PointCallback;
import barcode.model.ScanPoint;
import barcode.model.ScanResult;

import java.util.Arrays;
import java.util.Map;

/**
 * <p>Encapsulates functionality and implementation that is common to UPC and EAN families
 * of one-dimensional barcodes.</p>
 */
public abstract class UpcEanReader extends OneDReader {

    /**
     * Five unit-width runs that separate the left and right digit halves.
     */
    public static final int[] MIDDLE_PATTERN = { 1, 1, 1, 1, 1 };

    /**
     * "Odd", or "L" patterns used to encode UPC/EAN digits.
     */
    public static final int[][] L_PATTERNS = {
            {3, 2, 1, 1}, // 0
            {2, 2, 2, 1}, // 1
            {2, 1, 2, 2}, // 2
            {1, 4, 1, 1}, // 3
            {1, 1, 3, 2}, // 4
            {1, 2, 3, 1}, // 5
            {1, 1, 1, 4}, // 6
            {1, 3, 1, 2}, // 7
            {1, 2, 1, 3}, // 8
            {3, 1, 1, 2} // 9
    };

    /**
     * A candidate must score below this average variance to count as a match.
     */
    public static final float MAX_AVG_VARIANCE = 0.48f;
    /**
     * This is the per-run limit passed to patternMatchVariance.
     */
    public static final float MAX_INDIVIDUAL_VARIANCE = 0.7f;
    public static final int[] START_END_PATTERN = { 1, 1, 1 };
    public static final int[] EXTENSION_START_PATTERN = { 1, 1, 1, 1, 1, 1 };
    /**
     * As above but also including the "even", or "G" patterns used to encode UPC/EAN digits.
     */
    public static final int[][] L_AND_G_PATTERNS;
    
    static {
        // Index i holds the L pattern of digit i, and index i+10 holds its G pattern. The G
        // pattern is the L widths reversed, so digit 0 {3,2,1,1} becomes {1,1,2,3}.
        L_AND_G_PATTERNS = new int[20][];
        System.arraycopy(L_PATTERNS, 0, L_AND_G_PATTERNS, 0, 10);
        for (int i = 10; i < 20; i++) {
            int[] widths = L_PATTERNS[i - 10];
            int[] reversedWidths = new int[widths.length];
            for (int j = 0; j < widths.length; j++) {
                reversedWidths[j] = widths[widths.length - j - 1];
            }
            L_AND_G_PATTERNS[i] = reversedWidths;
        }
    }

    /**
     * Reused by every decodeUpcEanRow call on this reader and cleared at its start.
     */
    public final StringBuilder decodeRowStringBuffer;
    public final ExtensionReader extensionReader;
    public final CountryCodeLookup countryCodeLookup;

    public UpcEanReader() {
        decodeRowStringBuffer = new StringBuilder(20);
        extensionReader = new ExtensionReader();
        countryCodeLookup = new CountryCodeLookup();
    }

    /**
     * Computes the UPC/EAN checksum on a string of digits, and reports
     * whether the checksum is correct or not.
     * 
     * @param s string of digits to check
     * @return {@code true} iff string of digits passes the UPC/EAN checksum algorithm
     */
    public static boolean checkStandardUpcEanChecksum(CharSequence s) throws FormatException {
        int length = s.length();
        // An empty string fails instead of throwing.
        if (length == 0) {
            return false;
        }

        // A non-digit last character gives -1, which never equals a computed check digit of 0-9.
        int check = Character.digit(s.charAt(length - 1), 10);
        // A single character compares against the checksum of an empty prefix, which is 0.
        return computeStandardUpcEanChecksum(s.subSequence(0, length - 1)) == check;
    }

    public static int decodeDigit(BitRow row,
                                  int[] counters,
                                  int rowOffset,
                                  int[][] patterns) throws NotFoundException {

        // The counters array is overwritten with the run widths measured from rowOffset.
        recordPattern(row, rowOffset, counters);

        // The strict comparison means a tie keeps the lower index. With L_AND_G_PATTERNS, indexes
        // 10-19 mean the G form of digit i-10.
        float bestVariance = MAX_AVG_VARIANCE; // worst variance we'll accept
        int bestMatch = -1;
        int max = patterns.length;
        for (int i = 0; i < max; i++) {
            int[] pattern = patterns[i];
            float variance = patternMatchVariance(counters, pattern, MAX_INDIVIDUAL_VARIANCE);
            if (variance < bestVariance) {
                bestVariance = variance;
                bestMatch = i;
            }
        }
        if (bestMatch >= 0) {
            return bestMatch;
        }

        // No pattern scored below MAX_AVG_VARIANCE.
        throw NotFoundException.b();
    }

    /** @return {@link #findGuardPatternWithCounters(BitRow, int, boolean, int[], int[])} */
    public static int[] findGuardPattern(BitRow row,
                                         int rowOffset,
                                         boolean whiteFirst,
                                         int[] pattern) throws NotFoundException {
        return findGuardPatternWithCounters(row, rowOffset, whiteFirst, pattern, new int[pattern.length]);
    }

    /**
     * @param row row of black/white values to search
     * @param rowOffset position to start search
     * @param whiteFirst if true, indicates that the pattern specifies white/black/white/...
     * pixel counts, otherwise, it is interpreted as black/white/black/...
     * @param pattern pattern of counts of number of black and white pixels that are being
     * searched for as a pattern
     * @param counters array of counters, as long as pattern, to re-use
     * @return start/end horizontal offset of guard pattern, as an array of two ints
     * @throws NotFoundException if pattern is not found
     */
    public static int[] findGuardPatternWithCounters(BitRow row,
                                                     int rowOffset,
                                                     boolean whiteFirst,
                                                     int[] pattern,
                                                     int[] counters) throws NotFoundException {
        int width = row.size;
        int patternStart = whiteFirst ? row.getNextUnset(rowOffset) : row.getNextSet(rowOffset);
        int counterPosition = 0;
        int patternLength = pattern.length;
        boolean isWhite = whiteFirst;

        for (int x = patternStart; x < width; x++) {
            // This pixel extends the current run.
            if (row.get(x) != isWhite) {
                counters[counterPosition]++;
            } else {
                // Every run of the pattern is filled, so test the window.
                if (counterPosition == patternLength - 1) {
                    if (patternMatchVariance(counters, pattern, MAX_INDIVIDUAL_VARIANCE) < MAX_AVG_VARIANCE) {
                        // The end offset is exclusive: x is the first pixel after the last run.
                        return new int[] { patternStart, x };
                    }
                    // Slide the window forward by one black/white pair so the next candidate
                    // starts on the same colour. With a 3-run pattern, counters [a,b,c] become
                    // [c,0,0], then counters[1] is reset to 1 for the new run.
                    patternStart += counters[0] + counters[1];
                    System.arraycopy(counters, 2, counters, 0, counterPosition - 1);
                    counters[counterPosition - 1] = 0;
                    counters[counterPosition] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }
        // The row ended before any window matched.
        throw NotFoundException.b();
    }

    /**
     * Attempts to decode a sequence of UPC/EAN-encoded digits in the given row.
     */
    @Override
    public ScanResult decodeRow(int rowNumber, BitRow row, Map<DecodeHint, ?> hints)
            throws NotFoundException, ChecksumException, FormatException {
        int[] startGuardPattern = findStartGuardPattern(row);
        return decodeUpcEanRow(rowNumber, row, startGuardPattern, hints);
    }

    /**
     * @param row the row to decode
     * @param startGuardPattern start/end offsets of the start guard pattern
     * @param hints map of hints
     * @return {@link ScanResult} encapsulating the result of decoding a row of UPC/EAN-encoded text
     */
    public ScanResult decodeUpcEanRow(int rowNumber,
                                      BitRow row,
                                      int[] startGuardPattern,
                                      Map<DecodeHint, ?> hints) throws NotFoundException,
            ChecksumException,
            FormatException {
        // Hints may be null, and the callback is optional throughout.
        PointCallback resultPointCallback = hints == null
                ? null
                : (PointCallback) hints.get(DecodeHint.NEED_RESULT_POINT_CALLBACK);

        if (resultPointCallback != null) {
            resultPointCallback.foundPoint(new ScanPoint(
                    (startGuardPattern[0] + startGuardPattern[1]) / 2.0f, rowNumber));
        }

        // Clear leftovers from the previous row.
        StringBuilder result = decodeRowStringBuffer;
        result.setLength(0);
        int endStart = decodeMiddle(row, startGuardPattern, result);
        if (resultPointCallback != null) {
            resultPointCallback.foundPoint(new ScanPoint(endStart, rowNumber));
        }

        // The end guard is searched with the same 1-1-1 pattern, starting where the digits ended.
        int[] endGuardPattern = findStartGuard(row, endStart);
        if (resultPointCallback != null) {
            resultPointCallback.foundPoint(new ScanPoint(
                    (endGuardPattern[0] + endGuardPattern[1]) / 2.0f, rowNumber));
        }


      {
        // Require a quiet zone after the end guard at least as wide as the guard itself
        int end = endGuardPattern[1];
        // The quiet zone is the guard end plus the guard width. A guard [95,98) needs [98,101)
        // white and 101 below row.size.
        int quietEnd = end - endGuardPattern[0] + end;
        if (quietEnd >= row.size || !row.isRange(end, quietEnd, false)) {
          throw NotFoundException.b();
        }
      }

        String resultString = result.toString();
        // UPC/EAN should never be less than 8 chars anyway
        if (resultString.length() < 8) {
            throw FormatException.b();
        }
        // Subclasses may override checkChecksum to change validation.
        if (!checkChecksum(resultString)) {
          throw ChecksumException.b();
        }

        // The result points are the horizontal midpoints of the start and end guards.
        float left = (float) (startGuardPattern[1] + startGuardPattern[0]) / 2.0f;
        float right = (float) (endGuardPattern[1] + endGuardPattern[0]) / 2.0f;

        BarcodeFormat format = getBarcodeFormat();
        ScanResult decodeResult = new ScanResult(resultString,
                null,
                new ScanPoint[] {
                        new ScanPoint(left, rowNumber),
                        new ScanPoint(right, rowNumber),
                },
                format);

        int extensionLength = 0;

        try {
            // An extension is optional. Any ReaderException leaves extensionLength at 0 and keeps
            // the main result.
            ScanResult extensionResult = extensionReader.decodeRow(rowNumber, row, endGuardPattern[1]);
            decodeResult.putMetadata(MetadataKey.UPC_EAN_EXTENSION, extensionResult.text);
            decodeResult.setResultPoints(extensionResult.resultPoints);
            decodeResult.putAllMetadata(extensionResult.metadata);
            extensionLength = extensionResult.text.length();
        } catch (ReaderException ignored) {
            // continue
        }

        // When this hint is present, the extension length must be listed. Include 0 to accept rows
        // without an extension; an empty array rejects every row.
        int[] allowedExtensions =
                hints == null ? null : (int[]) hints.get(DecodeHint.ALLOWED_EAN_EXTENSIONS);
        if (allowedExtensions != null) {
            boolean valid = false;
            for (int length : allowedExtensions) {
                if (extensionLength == length) {
                    valid = true;
                    break;
                }
            }
            if (!valid) {
                throw NotFoundException.b();
            }
        }

        // The country lookup runs only for EAN-13 and UPC-A.
        if (format == BarcodeFormat.EAN_13 || format == BarcodeFormat.UPC_A) {
            String countryID = countryCodeLookup.lookup(resultString);
            if (countryID != null) {
                decodeResult.putMetadata(MetadataKey.POSSIBLE_COUNTRY, countryID);
            }
        }
        //noinspection ConstantConditions
        int symbologyModifier = (format == BarcodeFormat.EAN_8) ? 4 : 0;
        // This yields "]E4" for EAN-8 and "]E0" for every other format.
        decodeResult.putMetadata(MetadataKey.SYMBOLOGY_IDENTIFIER, "]E" + symbologyModifier);

        return decodeResult;
    }

    /**
     * @param s string of digits to check
     * @return {@link #checkStandardUpcEanChecksum(CharSequence)}
     */
    public boolean checkChecksum(String s) throws FormatException {
        return checkStandardUpcEanChecksum(s);
    }

    /**
     * Computes the UPC/EAN check digit for a string of digits.
     *
     * @param s string of digits, without the check digit
     * @return the expected check digit
     * @throws FormatException if the string does not contain only digits
     */
    public static int computeStandardUpcEanChecksum(CharSequence s) throws FormatException {
        int length = s.length();
        int sum = 0;
        // The rightmost digit and every second digit leftward are weighted by 3. The remaining
        // digits are weighted by 1.
        for (int i = length - 1; i >= 0; i -= 2) {
            int digit = s.charAt(i) - '0';
            if (digit < 0 || digit > 9) {
                throw FormatException.b();
            }
            sum += digit;
        }

        sum *= 3;
        for (int i = length - 2; i >= 0; i -= 2) {
            int digit = s.charAt(i) - '0';
            if (digit < 0 || digit > 9) {
                throw FormatException.b();
            }
            sum += digit;
        }

        // For "03600029145": the odd sum is 14, times 3 gives 42, plus the even sum 16 gives 58,
        // and (1000-58)%10 = 2.
        return (1000 - sum) % 10;
    }

    public int[] findStartGuard(BitRow row, int startOffset) throws NotFoundException {
        return findGuardPattern(row, startOffset, false, START_END_PATTERN);
    }

    /**
     * @param row row of black/white values to search
     * @return start/end horizontal offsets of the first start guard pattern
     *  that has a quiet zone before it
     * @throws NotFoundException if no such pattern is found
     */
    public static int[] findStartGuardPattern(BitRow row) throws NotFoundException {
        boolean foundStart = false;
        int[] startRange = null;
        int nextStart = 0;
        int[] counters = new int[START_END_PATTERN.length];
        while (!foundStart) {
            // The counters are shared across attempts, so they are reset before each search.
            Arrays.fill(counters, 0, START_END_PATTERN.length, 0);
            startRange = findGuardPatternWithCounters(
                    row, nextStart, false, START_END_PATTERN, counters);
            int start = startRange[0];
            nextStart = startRange[1];
            // Make sure there is a quiet zone at least as big as the start pattern before the pattern
            int quietStart = start - (nextStart - start);
            // A guard too close to the left edge is skipped, and the search resumes after it. The
            // loop exits only by returning or by the finder throwing.
            if (quietStart >= 0) {
                foundStart = row.isRange(quietStart, start, false);
            }
        }
        return startRange;
    }

    /**
     * @param row current row
     * @param startRange start/end offsets of the start guard pattern
     * @param buffer destination buffer
     * @return horizontal offset after the decoded digits
     */
    public abstract int decodeMiddle(BitRow row,
                                     int[] startRange,
                                     StringBuilder buffer) throws NotFoundException;

    /**
     * @return The {@link BarcodeFormat} implemented by this reader.
     */
    public abstract BarcodeFormat getBarcodeFormat();

}
