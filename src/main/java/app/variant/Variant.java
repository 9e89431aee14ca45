/*
 * Defines three marker implementations of an empty Variant interface, none with state or behavior.
 * Each exposes a shared INSTANCE built through an int constructor whose body, like the public
 * no-argument one, is empty.
 */
package app.variant;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

public interface Variant {

    @StabilityInferred(parameters = 1)
    final class Primary implements Variant {
        public static final int VERSION = 0;

        /**
         * Created once at class load. The public constructors still allow further, distinct
         * objects, so a reference check against INSTANCE matches only this one.
         */
        @NotNull
        public static final Variant.Primary INSTANCE = new Variant.Primary(0);

        public Primary() {}

        public Primary(int i) {}
    }

    @StabilityInferred(parameters = 1)
    final class Secondary implements Variant {
        public static final int VERSION = 0;

        @NotNull
        public static final Variant.Secondary INSTANCE = new Variant.Secondary(0);

        public Secondary() {}

        public Secondary(int i) {}
    }

    @StabilityInferred(parameters = 1)
    final class Tertiary implements Variant {
        public static final int VERSION = 0;

        @NotNull
        public static final Variant.Tertiary INSTANCE = new Variant.Tertiary(0);

        public Tertiary() {}

        public Tertiary(int i) {}
    }
}
