/*
 * Single-method sink that receives one non-null message string per write call.
 */
package app.log;

import androidx.annotation.NonNull;

public interface MessageSink {

    void write(@NonNull final String message);
}
