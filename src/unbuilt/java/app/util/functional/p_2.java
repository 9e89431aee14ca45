/*
 * Implements a time source on System.nanoTime, with each reading measured from c. a() wraps the
 * current reading in an s_2.b_2.a_2 mark, and b, c and d pass readings to m_2 with NANOSECONDS as
 * the unit.
 */
package app.util.functional;

import kotlin.SinceKotlin;

@SinceKotlin(version = "1.3")
public final class p_2 implements s_2.c_2 {
    @org.jetbrains.annotations.NotNull
    public static final p_2 b = new p_2(0);
    /**
     * Read once when p_2 is initialized, and every reading subtracts it, so a nanoTime of c + 1500
     * reads as 1500.
     */
    public static final long c = System.nanoTime();

    @Override
    public d_2 a() {
        long elapsed = f();
        return new s_2.b_2.a_2(elapsed);
    }

    public p_2() {}

    // Nanoseconds elapsed since this class was initialized.
    private final long f() {
        return System.nanoTime() - c;
    }

    public final long b(long mark, long offset) {
        return m_2.d(mark, h_2.NANOSECONDS, offset);
    }

    public final long c(long first, long second) {
        return m_2.h(first, second, h_2.NANOSECONDS);
    }

    public final long d(long mark) {
        return m_2.f(f(), mark, h_2.NANOSECONDS);
    }

    public long e() {
        return f();
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String toString() {
        return "TimeSource(System.nanoTime())";
    }

    public p_2(int i) {}
}
