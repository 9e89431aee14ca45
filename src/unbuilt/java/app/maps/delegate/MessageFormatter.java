/*
 * Builds a message by substituting arguments for each %s in a template without failing on a bad
 * argument. It first turns every argument into a string, then walks the template from left to
 * right, and any placeholders beyond the arguments stay as a literal %s.
 */
package app.maps.delegate;

import androidx.compose.material3.h2_2;
import annotations.NullTolerant;
import text.TemplateFormatter;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class MessageFormatter {
    public static String formatLenient(@NullTolerant String template, @NullTolerant Object... objectArgs) {
        // A null template becomes the text "null" instead of failing.
        template = String.valueOf(template);
        String str;
        for (int i = 0; i < objectArgs.length; i++) {
            Object obj = objectArgs[i];
            if (obj == null) {
                str = "null";
            } else {
                try {
                    str = obj.toString();
                } catch (Exception e) {
                    String identityString = h2_2.a(obj.getClass().getName(), "@", Integer.toHexString(System.identityHashCode(obj)));
                    // A throwing toString is logged as a warning and replaced by a marker that
                    // names the exception class, so one bad argument does not stop the message.
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(identityString), e);
                    str = TemplateFormatter.concat("<", identityString, " threw ", e.getClass().getName(), ">");
                }
            }
            // The string form overwrites the argument in the caller's own array.
            objectArgs[i] = str;
        }
        StringBuilder builder = new StringBuilder((template.length() + (objectArgs.length * 16)));
        int placeholderStart = 0;
        int templateStart = 0;
        // templateStart counts the arguments used, and the loop stops when they run out or no %s
        // remains. For the template "a%sb%s" and the single argument 1, it appends "a" and then
        // "1", leaving "b%s" for the tail, which gives "a1b%s".
        while (templateStart < objectArgs.length) {
            int placeholderStart2 = template.indexOf("%s", placeholderStart);
            if (placeholderStart2 == -1) {
                break;
            }
            builder.append(template, placeholderStart, placeholderStart2);
            builder.append(objectArgs[templateStart]);
            placeholderStart = placeholderStart2 + 2;
            templateStart++;
        }
        // For "x=%s" with the arguments 1, 2, 3, the tail is empty and two arguments remain, which
        // gives "x=1 [2, 3]".
        builder.append(template, placeholderStart, template.length());
        // arguments left without a placeholder are appended in brackets
        if (templateStart < objectArgs.length) {
            builder.append(" [");
            builder.append(objectArgs[templateStart]);
            for (int i2 = templateStart + 1; i2 < objectArgs.length; i2++) {
                builder.append(", ");
                builder.append(objectArgs[i2]);
            }
            builder.append(']');
        }
        return builder.toString();
    }
}
