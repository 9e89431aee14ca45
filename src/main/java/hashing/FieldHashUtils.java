package hashing;

import fielddata.ActionUrl;

/**
 * Utility extensions for hash code computation.
 */
public final class FieldHashUtils {

    /**
     * Combines a hash value with an internal reference hash and a multiplier.
     *
     * @param internalRef the internal ActionUrl reference
     * @param self        the base hash value
     * @param multiplier  the hash multiplier
     * @return the combined hash
     */
    public static int combineHash(ActionUrl internalRef, int self, int multiplier) {
        // A null internalRef throws NullPointerException, and overflow wraps. For example, self 1
        // with hashCode 2 and multiplier 31 gives 93.
        return (self + internalRef.hashCode()) * multiplier;
    }
}
