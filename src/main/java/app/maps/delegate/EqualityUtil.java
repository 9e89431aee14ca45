/*
 * Null-safe equality: the same reference or two nulls match, and otherwise the first argument's
 * equals decides.
 */
package app.maps.delegate;

import javax.annotation.CheckForNull;

public final class EqualityUtil
        extends UtilBase {

    public static boolean equal(@CheckForNull Object a, @CheckForNull Object b) {
        return a == b || (a != null && a.equals(b));
    }

}
