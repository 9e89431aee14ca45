/*
 * Adds emitting to an event source: emit is the suspending form, which takes a continuation, while
 * tryEmit returns at once with a success flag.
 */
package app.events;

import kotlin.Unit;

import androidx.compose.runtime.Stable;

@Stable
public interface MutableEventSink extends EventSource {
    @org.jetbrains.annotations.Nullable
    Object emit(@org.jetbrains.annotations.NotNull Event event, @org.jetbrains.annotations.NotNull kotlin.coroutines.Continuation<? super Unit> continuation);

    boolean tryEmit(@org.jetbrains.annotations.NotNull Event event);
}
