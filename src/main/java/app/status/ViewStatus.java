/*
 * Marker interface with three stateless implementations, each exposing a shared INSTANCE. A
 * ViewStatus value therefore signals which of three states applies and carries no data.
 */
package app.status;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

public interface ViewStatus {
    @StabilityInferred(parameters = 1)
    final class ViewStatusFirst implements ViewStatus {
        public static final int $stable = 0;
        /**
         * None of these classes overrides equals. An object made with a public constructor is
         * therefore not equal to INSTANCE, although an instanceof check matches both.
         */
        @NotNull
        public static final ViewStatus.ViewStatusFirst INSTANCE = new ViewStatus.ViewStatusFirst(0);

        public ViewStatusFirst() {}

        /**
         * The int argument is unused; the body is empty, like the no-argument form.
         */
        public ViewStatusFirst(int i) {}
    }

    @StabilityInferred(parameters = 1)
    final class ViewStatusSecond implements ViewStatus {
        public static final int $stable = 0;
        @NotNull
        public static final ViewStatus.ViewStatusSecond INSTANCE = new ViewStatus.ViewStatusSecond(0);

        public ViewStatusSecond() {}

        public ViewStatusSecond(int i) {}
    }

    @StabilityInferred(parameters = 1)
    final class ViewStatusThird implements ViewStatus {
        public static final int $stable = 0;
        @NotNull
        public static final ViewStatus.ViewStatusThird INSTANCE = new ViewStatus.ViewStatusThird(0);

        public ViewStatusThird() {}

        public ViewStatusThird(int i) {}
    }
}
