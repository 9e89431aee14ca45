/*
 * Offers one static entry point, init, whose body runs no code.
 */
package io.files;

public final class InitKt {
    /**
     * Does nothing.
     */
    public static void init() {
    }
}
