/*
 * Appends city, date format, forecast list and name to the builder in that order, with no
 * separators; a null argument appends the text "null".
 */
package stringutil;

import java.util.List;

public final class ListAppender {
   public static void appendParts(StringBuilder builder, String city, String dateFormat, List forecasts, String name) {
      builder.append(city).append(dateFormat).append(forecasts).append(name);
   }
}
