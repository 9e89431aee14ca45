/*
 * Holds the compile-time constant 4; callers inline it, so changing it means rebuilding them.
 */
package app.spin.config;

public final class SpinConfig {

    public static final int SPIN_COUNT = 4;
}
