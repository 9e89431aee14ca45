/*
 * Defines UI events under Event: an empty default event, plus error and payload events that each
 * wrap a DefaultEvent, in the cause and payload fields. All three are immutable, so an instance
 * can be shared between whoever emits it and whoever collects it.
 */
package app.events;

import androidx.compose.runtime.internal.StabilityInferred;

public interface UiEvent extends Event {

    @StabilityInferred(parameters = 1)
    public static final class DefaultEvent implements UiEvent {
        public static final int $stable = 0;

        public DefaultEvent() {
        }

        /**
         * Ignores its argument and builds the same empty object as the no-argument constructor.
         */
        public DefaultEvent(int i) {
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class ErrorEvent implements UiEvent {

        @org.jetbrains.annotations.NotNull
        public final DefaultEvent cause;
        public static final int $stable = 0;

        public ErrorEvent(@org.jetbrains.annotations.NotNull DefaultEvent cause) {
            // Stores the given event as is; the error event adds no data beyond this reference.
            this.cause = cause;
        }

        @org.jetbrains.annotations.NotNull
        public final DefaultEvent getCause() {
            return this.cause;
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class PayloadEvent implements UiEvent {

        @org.jetbrains.annotations.NotNull
        public final DefaultEvent payload;
        public static final int $stable = 0;

        public PayloadEvent(@org.jetbrains.annotations.NotNull DefaultEvent payload) {
            // Stores the given event as is, so two payload events can share one DefaultEvent.
            this.payload = payload;
        }

        @org.jetbrains.annotations.NotNull
        public final DefaultEvent getPayload() {
            return this.payload;
        }
    }
}
