/*
 * Starts a builder with the message, then appends the response code, delimiter, endpoint info and
 * trigger source with no separators, and returns the builder itself; a null message throws
 * NullPointerException.
 */
package stringutil;

public final class StringBuilderFactory {
   public static StringBuilder buildString(String message, Integer responseCode, String delimiter, String endPointInfo, String triggeredFrom) {
      return (new StringBuilder(message)).append(responseCode).append(delimiter).append(endPointInfo).append(triggeredFrom);
   }
}
