package app.util.functional;

import xq0.c1_2;
import xq0.k2_2;

@c1_2(version = "1.9")
@k2_2(markerClass = l_2.class)
public interface r_2 {
    @ux0.l_2
    r_2 P(long p0);

    @ux0.l_2
    r_2 W(long p0);

    long h();

    boolean i();

    boolean k();

    /**
     * Default helpers: a mark counts as passed when its elapsed value h() is classified by e_2.o0,
     * and hasNotPassed is the negation.
     */
    final class a_2 {
        public static boolean a(@ux0.l_2 r_2 mark) {
            return e_2.o0(mark.h());
        }

        public static boolean b(@ux0.l_2 r_2 mark) {
            return !e_2.o0(mark.h());
        }

        /**
         * Shifts the mark back by the duration, by adding its negation.
         */
        @ux0.l_2
        public static r_2 c(@ux0.l_2 r_2 mark, long duration) {
            return mark.P(e_2.O0(duration));
        }

        @ux0.l_2
        public static r_2 d(@ux0.l_2 r_2 mark, long duration) {
            return new c_2(mark, duration);
        }
    }
}
