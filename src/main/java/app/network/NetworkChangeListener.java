/*
 * Two callbacks, each handed a non-null WorkSpec list: one for entries added, one for entries
 * removed.
 */
package app.network;

import java.util.List;

import androidx.work.impl.model.WorkSpec;

import org.jetbrains.annotations.NotNull;

public interface NetworkChangeListener {
    void onNetworksAdded(@NotNull List<WorkSpec> networks);

    void onNetworksRemoved(@NotNull List<WorkSpec> networks);
}
