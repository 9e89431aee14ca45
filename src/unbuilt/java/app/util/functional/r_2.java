/*
 * Declares an interface whose P and W each derive another r_2 from a long, with h returning a long
 * and i and k returning booleans. The nested a_2 supplies static helpers for any r_2, built from
 * those members, e_2 and c_2.
 */
package app.util.functional;

import kotlin.SinceKotlin;
import kotlin.WasExperimental;

@SinceKotlin(version = "1.9")
@WasExperimental(markerClass = l_2.class)
public interface r_2 {
    @org.jetbrains.annotations.NotNull
    r_2 P(long p0);

    @org.jetbrains.annotations.NotNull
    r_2 W(long p0);

    long h();

    boolean i();

    boolean k();

    final class a_2 {
        public static boolean a(@org.jetbrains.annotations.NotNull r_2 mark) {
            return e_2.o0(mark.h());
        }

        public static boolean b(@org.jetbrains.annotations.NotNull r_2 mark) {
            // Always the negation of a for the same mark, since both apply e_2.o0 to h().
            return !e_2.o0(mark.h());
        }

        @org.jetbrains.annotations.NotNull
        public static r_2 c(@org.jetbrains.annotations.NotNull r_2 mark, long duration) {
            return mark.P(e_2.O0(duration));
        }

        @org.jetbrains.annotations.NotNull
        public static r_2 d(@org.jetbrains.annotations.NotNull r_2 mark, long duration) {
            return new c_2(mark, duration);
        }
    }
}
