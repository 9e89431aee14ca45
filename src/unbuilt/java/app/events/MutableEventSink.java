package app.events;

import xq0.g2_2;

import z1.d5_2;

/**
 * Adds emitting to the read-only source.
 */
@d5_2
public interface MutableEventSink extends EventSource {
    @ux0.m_2
    Object emit(@ux0.l_2 Event event, @ux0.l_2 gr0.d_2<? super g2_2> continuation);

    /**
     * Emits without suspending; returns whether the event was accepted.
     */
    boolean tryEmit(@ux0.l_2 Event event);
}
