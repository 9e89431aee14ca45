package app.maps.delegate;

import annotations.NullTolerant;

public final class EqualityUtil
        extends UtilBase {

    /**
     * Null-safe equality: two nulls are equal, and null never equals a non-null value.
     */
    public static boolean equal(@NullTolerant Object a, @NullTolerant Object b) {
        return a == b || (a != null && a.equals(b));
    }

}
