package app.events;

import androidx.compose.runtime.Stable;

/**
 * Read-only view of an event stream.
 */
@Stable
public interface EventSource {
    @org.jetbrains.annotations.NotNull
    dv0.i_2<Event> getEvents();
}
