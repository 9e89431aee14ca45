package app.util2;

import k2.u_2;

/**
 * A holder for default values.
 */
@vm0.b_2
@u_2(parameters = 1)
public final class Defaults {
    /**
     * A default instance of [Defaults].
     */
    @ux0.l_2
    public static final Defaults DEFAULT = new Defaults(0);

    /**
     * The int argument is ignored; DEFAULT is built through this constructor.
     */
    public static final int DEFAULT_TIMEOUT = 30;

    public static final int MIN_VALUE = 0;

    public static final int MAX_VALUE = 100;

    public Defaults() {
    }

    public Defaults(int i) {
    }
}
