package app.events;

import z1.d5_2;

/**
 * Read-only view of an event stream.
 */
@d5_2
public interface EventSource {
    @ux0.l_2
    dv0.i_2<Event> getEvents();
}
