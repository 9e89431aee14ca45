/*
 * Models a permission's status as one of two final implementations: a shared Granted instance, or
 * a Denied value that carries a rationale flag and has data-class style equality, copy and string
 * form.
 */
package permissions;

import androidx.compose.runtime.Stable;
import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Stable
@ExperimentalPermissionsApi
public interface PermissionStatus {

    @StabilityInferred(parameters = 0)
    final class Granted implements PermissionStatus {
        public static final int $stable = 0;

        @NotNull
        public static final Granted INSTANCE = new Granted(0);

        public Granted() {
        }

        public Granted(int i) {
        }
    }

    @StabilityInferred(parameters = 0)
    final class Denied implements PermissionStatus {
        public static final int $stable = 0;
        public final boolean shouldShowRationale;

        /**
         * Bit 0 of the mask selects the current value: copy$default(d, false, 1, null) on a d
         * holding true gives Denied(true), and with mask 0 it gives Denied(false).
         */
        public static Denied copy$default(Denied denied, boolean z, int i, Object obj) {
            if ((i & 1) != 0) {
                z = denied.shouldShowRationale;
            }
            return denied.copy(z);
        }

        public final boolean component1() {
            return this.shouldShowRationale;
        }

        @NotNull
        public final Denied copy(boolean z) {
            return new Denied(z);
        }

        /**
         * Two Denied values are equal when their flags match, so Denied(true) equals any other
         * Denied(true).
         */
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof Denied) && this.shouldShowRationale == ((Denied) obj).shouldShowRationale;
        }

        /**
         * Returns 1 for true and 0 for false, so values that equals treats as equal hash the same.
         */
        public int hashCode() {
            boolean z = this.shouldShowRationale;
            if (z) {
                return 1;
            }
            return z ? 1 : 0;
        }

        @NotNull
        public String toString() {
            return "Denied(shouldShowRationale=" + this.shouldShowRationale + ')';
        }

        public Denied(boolean shouldShowRationale) {
            this.shouldShowRationale = shouldShowRationale;
        }

        public final boolean getShouldShowRationale() {
            return this.shouldShowRationale;
        }
    }
}
