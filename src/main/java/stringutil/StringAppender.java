/*
 * Appends id, then title, to the builder and returns all of the builder's contents as a string.
 */
package stringutil;

public final class StringAppender {
   public static String append(StringBuilder builder, Integer id, String title) {
      return builder.append(id).append(title).toString();
   }
}
