package app.util2;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * A holder for default values.
 */
@StabilityInferred(parameters = 1)
public final class Defaults {
    /**
     * A default instance of [Defaults].
     */
    @org.jetbrains.annotations.NotNull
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
