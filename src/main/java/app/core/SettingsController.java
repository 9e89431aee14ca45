/*
 * Exposes an enabled flag both as a StateFlow and as a plain boolean. It also has bind, which
 * takes a CoroutineScope, and reset.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;
import org.jetbrains.annotations.NotNull;

public interface SettingsController {
    @NotNull
    StateFlow<Boolean> getEnabledState();

    void bind(@NotNull CoroutineScope settingsBinder);

    void reset();

    boolean isEnabled();
}
