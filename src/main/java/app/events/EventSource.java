/*
 * Read-only view of an event stream: callers may collect from the shared flow but cannot emit.
 */
package app.events;

import androidx.compose.runtime.Stable;

@Stable
public interface EventSource {
    @org.jetbrains.annotations.NotNull
    kotlinx.coroutines.flow.SharedFlow<Event> getEvents();
}
