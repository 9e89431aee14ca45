package app.io2;

import contracts.NonNull;

/**
 * Destination for text output; write must be given a non-null string.
 */
public interface Sink {
    void write(@NonNull String str);

    void clear();
}
