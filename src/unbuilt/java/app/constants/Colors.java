package app.constants;

import mw0.o_2;

import ux0.l_2;

public final class Colors {

    public static final int size = 4;

    @l_2
    public static final o_2 defaultColor = o_2.i0.i("000000ffff");

    public static final o_2 getDefaultColor() {
        return defaultColor;
    }
}
