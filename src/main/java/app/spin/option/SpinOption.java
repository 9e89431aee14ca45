/*
 * Three stateless markers implement this empty interface, and each exposes a shared INSTANCE; they
 * carry no data, so only their type tells them apart.
 */
package app.spin.option;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

public interface SpinOption {

    /**
     * Public constructors allow extra instances besides INSTANCE, so match on type with instanceof
     * rather than comparing to INSTANCE with ==.
     */
    @StabilityInferred(parameters = 1)
    public static final class DefaultSpinOption implements SpinOption {

        public static final int $stable = 0;

        /**
         * Built through the int constructor, which ignores its argument.
         */
        @NotNull
        public static final DefaultSpinOption INSTANCE = new DefaultSpinOption(0);

        public DefaultSpinOption() {
        }

        public DefaultSpinOption(int i) {
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class EmptySpinOption implements SpinOption {

        public static final int $stable = 0;

        @NotNull
        public static final EmptySpinOption INSTANCE = new EmptySpinOption(0);

        public EmptySpinOption() {
        }

        public EmptySpinOption(int i) {
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class NullSpinOption implements SpinOption {

        public static final int $stable = 0;

        @NotNull
        public static final NullSpinOption INSTANCE = new NullSpinOption(0);

        public NullSpinOption() {
        }

        public NullSpinOption(int i) {
        }
    }
}
