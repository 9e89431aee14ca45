package app.events;

import k2.u_2;

public interface StateEvent extends Event {

    /**
     * State with no data; the int constructor ignores its argument.
     */
    @u_2(parameters = 1)
    public static final class EmptyState implements StateEvent {
        public static final int $stable = 0;

        public EmptyState() {
        }

        public EmptyState(int i) {
        }
    }

    /**
     * Holds an EmptyState, set once at construction.
     */
    @u_2(parameters = 1)
    public static final class LoadedState implements StateEvent {

        @ux0.l_2
        public final EmptyState state;
        public static final int $stable = 0;

        public LoadedState(@ux0.l_2 EmptyState state) {
            this.state = state;
        }

        @ux0.l_2
        public final EmptyState getState() {
            return this.state;
        }
    }
}
