/*
 * Exposes the constant -1 both as a field and through a static getter.
 */
package app.core;

public final class UnsetSentinel {
    public static final int UNSET = -1;


    public static final int getUnset() {
        return UNSET;
    }

}
