package app.events;

import k2.u_2;

public interface UiEvent extends Event {

    /**
     * Event with no data; the int constructor ignores its argument.
     */
    @u_2(parameters = 1)
    public static final class DefaultEvent implements UiEvent {
        public static final int $stable = 0;

        public DefaultEvent() {
        }

        public DefaultEvent(int i) {
        }
    }

    /**
     * Wraps a DefaultEvent as the cause; the field is final and set once.
     */
    @u_2(parameters = 1)
    public static final class ErrorEvent implements UiEvent {

        @ux0.l_2
        public final DefaultEvent cause;
        public static final int $stable = 0;

        public ErrorEvent(@ux0.l_2 DefaultEvent cause) {
            this.cause = cause;
        }

        @ux0.l_2
        public final DefaultEvent getCause() {
            return this.cause;
        }
    }

    /**
     * Carries a DefaultEvent as payload, set once at construction.
     */
    @u_2(parameters = 1)
    public static final class PayloadEvent implements UiEvent {

        @ux0.l_2
        public final DefaultEvent payload;
        public static final int $stable = 0;

        public PayloadEvent(@ux0.l_2 DefaultEvent payload) {
            this.payload = payload;
        }

        @ux0.l_2
        public final DefaultEvent getPayload() {
            return this.payload;
        }
    }
}
