/*
 * Carries end-of-round data through a single shared flow that lives as long as the retained
 * activity scope. Producers call emit from a coroutine and collectors subscribe through getEvents.
 * With a replay of one, a collector that subscribes late still receives the most recent round
 * result.
 */
package app.round;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.hilt.android.scopes.ActivityRetainedScoped;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Event bus for end of round events, scoped to the retained activity.
 */
@ActivityRetainedScoped
@StabilityInferred(parameters = 0)
public final class RoundEventBus {
    public static final int $stable = 8;
    // Replays the latest event to new collectors.
    @NotNull
    public final MutableSharedFlow<EndRoundViewData> events = SharedFlowKt.MutableSharedFlow(1, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);

    @Inject
    public RoundEventBus() {}

    @Nullable
    public final Object emit(@NotNull EndRoundViewData event, @NotNull Continuation<? super Unit> continuation) {
        // Continuation-passing form of a suspend call. If the flow must wait, the suspension
        // marker is returned so the caller suspends too; otherwise Unit means the value is already
        // stored. With no subscribers, emit does not wait.
        Object emit = events.emit(event, continuation);
        return emit == CoroutineSingletons.COROUTINE_SUSPENDED ? emit : Unit.INSTANCE;
    }

    @NotNull
    public final SharedFlow<EndRoundViewData> getEvents() {
        // Hands out the same flow instance, typed as read-only.
        return events;
    }
}
