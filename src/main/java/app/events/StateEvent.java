/*
 * Defines state events under Event: an empty state with no data, and a loaded state that holds an
 * EmptyState in its state field. Both are immutable.
 */
package app.events;

import androidx.compose.runtime.internal.StabilityInferred;

public interface StateEvent extends Event {

    @StabilityInferred(parameters = 1)
    public static final class EmptyState implements StateEvent {
        public static final int $stable = 0;

        public EmptyState() {
        }

        /**
         * Ignores its argument and builds the same empty object as the no-argument constructor.
         */
        public EmptyState(int i) {
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class LoadedState implements StateEvent {

        @org.jetbrains.annotations.NotNull
        public final EmptyState state;
        public static final int $stable = 0;

        public LoadedState(@org.jetbrains.annotations.NotNull EmptyState state) {
            this.state = state;
        }

        @org.jetbrains.annotations.NotNull
        public final EmptyState getState() {
            return this.state;
        }
    }
}
