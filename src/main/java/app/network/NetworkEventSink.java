/*
 * Receives either a clear signal or a non-null batch of WorkSpec entries to add.
 */
package app.network;

import androidx.work.impl.model.WorkSpec;

import org.jetbrains.annotations.NotNull;

public interface NetworkEventSink {
    void onCleared();

    void onBatchAdded(@NotNull Iterable<WorkSpec> activeNetworks);
}
