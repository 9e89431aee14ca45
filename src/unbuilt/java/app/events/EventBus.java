package app.events;

import dv0.e0_2;
import dv0.l0_2;

import xq0.g2_2;

import z1.d5_2;

@d5_2
public final class EventBus implements MutableEventSink {

    // Buffers up to 16 events; the oldest one is dropped when the buffer overflows.
    @ux0.l_2
    public final e0_2<Event> events = l0_2.b(0, 16, av0.i_2.DROP_OLDEST, 1, null);

    @Override
    public dv0.i_2 getEvents() {
        return this.events;
    }

    @ux0.l_2
    public e0_2<Event> getMutableEvents() {
        return this.events;
    }

    @Override
    @ux0.m_2
    public Object emit(@ux0.l_2 Event event, @ux0.l_2 gr0.d_2<? super g2_2> continuation) {
        // May suspend; a suspended result is passed back so the caller resumes later.
        Object result = this.events.a(event, continuation);
        return result == ir0.a_2.COROUTINE_SUSPENDED ? result : g2_2.a;
    }

    @Override
    public boolean tryEmit(@ux0.l_2 Event event) {
        return this.events.c(event);
    }
}
