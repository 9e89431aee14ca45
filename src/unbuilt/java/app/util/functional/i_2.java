/*
 * Extends k_2 with a zero-argument constructor and a static e that maps an h_2 unit to a
 * java.util.concurrent.TimeUnit by delegating to j_2.e.
 */
package app.util.functional;

import java.util.concurrent.TimeUnit;

import kotlin.SinceKotlin;
import kotlin.WasExperimental;

public final class i_2 extends k_2 {
    public i_2() {
        super(0);
    }

    @org.jetbrains.annotations.NotNull
    @SinceKotlin(version = "1.8")
    @WasExperimental(markerClass = l_2.class)
    public static TimeUnit e(@org.jetbrains.annotations.NotNull h_2 unit) {
        return j_2.e(unit);
    }
}
