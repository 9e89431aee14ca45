/*
 * Contract for turning a non-null key into a non-null string.
 */
package app.lookup;

import org.jetbrains.annotations.NotNull;

public interface Resolver {
    @NotNull
    String resolve(@NotNull String key);
}
