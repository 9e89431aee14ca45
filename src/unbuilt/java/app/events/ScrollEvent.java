package app.events;

import k2.u_2;

public interface ScrollEvent extends Event {

    /**
     * Marks the start of a scroll; carries no data.
     */
    @u_2(parameters = 1)
    public static final class ScrollStart implements ScrollEvent {
        public static final int $stable = 0;

        public ScrollStart() {
        }

        public ScrollStart(int i) {
        }
    }

    /**
     * Holds the ScrollStart it ends, set once at construction.
     */
    @u_2(parameters = 1)
    public static final class ScrollStop implements ScrollEvent {

        @ux0.l_2
        public final ScrollStart position;
        public static final int $stable = 0;

        public ScrollStop(@ux0.l_2 ScrollStart position) {
            this.position = position;
        }

        @ux0.l_2
        public final ScrollStart getPosition() {
            return this.position;
        }
    }
}
