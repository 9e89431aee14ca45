package app.json;

import java.util.List;

/**
 * Join lists.
 */
public final class ListJoiner {
    /**
     * Join a list with a prefix and suffix.
     */
    public static String joinWithList(String prefix, List items, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        // Appends items.toString(); a null list appends the text null.
        sb.append(items);
        sb.append(suffix);
        return sb.toString();
    }
}
