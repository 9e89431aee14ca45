package app.util.functional;

import java.util.concurrent.TimeUnit;

import xq0.c1_2;
import xq0.k2_2;

public final class i_2 extends k_2 {
    public i_2() {
        super(0);
    }

    /**
     * Converts the unit type to java.util.concurrent.TimeUnit by delegating to j_2.
     */
    @ux0.l_2
    @c1_2(version = "1.8")
    @k2_2(markerClass = l_2.class)
    public static TimeUnit e(@ux0.l_2 h_2 unit) {
        return j_2.e(unit);
    }
}
