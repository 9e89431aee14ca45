/*
 * Contract for a target that takes strings through write and offers a clear operation.
 */
package app.io2;

import org.jetbrains.annotations.NotNull;

public interface Sink {
    void write(@NotNull String str);

    void clear();
}
