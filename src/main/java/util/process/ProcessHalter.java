/*
 * Stops the JVM with the given status code, so the method never returns normally.
 */
package util.process;

import kotlin.meta.FunctionTargetMeta;

public final class ProcessHalter {
    @FunctionTargetMeta
    public static final Void halt(int status) {
        System.exit(status);
        // This line runs only if System.exit returns; the throw also lets the method satisfy its
        // Void return type without a return statement.
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }
}
