/*
 * Defines scroll events under Event: a start event with no data, and a stop event that holds a
 * ScrollStart in its position field. Both are immutable.
 */
package app.events;

import androidx.compose.runtime.internal.StabilityInferred;

public interface ScrollEvent extends Event {

    @StabilityInferred(parameters = 1)
    public static final class ScrollStart implements ScrollEvent {
        public static final int $stable = 0;

        public ScrollStart() {
        }

        /**
         * Ignores its argument and builds the same empty object as the no-argument constructor.
         */
        public ScrollStart(int i) {
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class ScrollStop implements ScrollEvent {

        @org.jetbrains.annotations.NotNull
        public final ScrollStart position;
        public static final int $stable = 0;

        public ScrollStop(@org.jetbrains.annotations.NotNull ScrollStart position) {
            this.position = position;
        }

        @org.jetbrains.annotations.NotNull
        public final ScrollStart getPosition() {
            return this.position;
        }
    }
}
