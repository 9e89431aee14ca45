/*
 * Implements an event sink as a single shared flow that both accepts new events and exposes them
 * to collectors. getEvents and getMutableEvents return the same flow, so every emitted event
 * reaches each current collector. Nothing is replayed, so a collector that subscribes late misses
 * earlier events.
 */
package app.events;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import kotlin.Unit;

import androidx.compose.runtime.Stable;

@Stable
public final class EventBus implements MutableEventSink {

    // Buffers up to 16 events; the oldest one is dropped when the buffer overflows.
    @org.jetbrains.annotations.NotNull
    public final MutableSharedFlow<Event> events = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

    @Override
    public SharedFlow<Event> getEvents() {
        return this.events;
    }

    @org.jetbrains.annotations.NotNull
    public MutableSharedFlow<Event> getMutableEvents() {
        return this.events;
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public Object emit(@org.jetbrains.annotations.NotNull Event event, @org.jetbrains.annotations.NotNull kotlin.coroutines.Continuation<? super Unit> continuation) {
        Object result = this.events.emit(event, continuation);
        // Passes the suspension marker back so the caller's coroutine stays suspended until emit
        // resumes it; any other result is collapsed to Unit.
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public boolean tryEmit(@org.jetbrains.annotations.NotNull Event event) {
        // Never suspends; with DROP_OLDEST overflow it returns true even when the buffer is full.
        return this.events.tryEmit(event);
    }
}
