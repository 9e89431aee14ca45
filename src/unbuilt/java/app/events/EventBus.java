package app.events;

import dv0.e0_2;
import dv0.l0_2;

import kotlin.Unit;

import androidx.compose.runtime.Stable;

@Stable
public final class EventBus implements MutableEventSink {

    // Buffers up to 16 events; the oldest one is dropped when the buffer overflows.
    @org.jetbrains.annotations.NotNull
    public final e0_2<Event> events = l0_2.b(0, 16, av0.i_2.DROP_OLDEST, 1, null);

    @Override
    public dv0.i_2 getEvents() {
        return this.events;
    }

    @org.jetbrains.annotations.NotNull
    public e0_2<Event> getMutableEvents() {
        return this.events;
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public Object emit(@org.jetbrains.annotations.NotNull Event event, @org.jetbrains.annotations.NotNull gr0.d_2<? super Unit> continuation) {
        // May suspend; a suspended result is passed back so the caller resumes later.
        Object result = this.events.a(event, continuation);
        return result == ir0.a_2.COROUTINE_SUSPENDED ? result : Unit.a;
    }

    @Override
    public boolean tryEmit(@org.jetbrains.annotations.NotNull Event event) {
        return this.events.c(event);
    }
}
