/*
 * Two implementations of Selection: SolriNoSelected holds one int id and compares, hashes, prints
 * and copies by it, while Unselected holds no data and offers a shared INSTANCE. Callers tell the
 * cases apart with instanceof.
 */
package app.selection;

import androidx.compose.runtime.internal.StabilityInferred;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implemented by the nested SolriNoSelected and Unselected classes.
 */
public interface Selection {
    @StabilityInferred(parameters = 1)
    final class SolriNoSelected implements Selection {
        public static final int VERSION = 0;
        public final int solriNoId;
        public final int getSolriNoId() {
            return this.solriNoId;
        }

        public SolriNoSelected(int solriNoId) {
            super();
            this.solriNoId = solriNoId;
        }

        public final int component1() {
            return this.solriNoId;
        }

        @NotNull
        public final SolriNoSelected copy(int solriNoId) {
            return new SolriNoSelected(solriNoId);
        }

        // Bit 0 of mask set means the id is taken from the given instance.
        public static SolriNoSelected copy$default(SolriNoSelected solriNoSelected, int solriNoId, int mask, Object object) {
            if ((mask & 1) != 0) {
                solriNoId = solriNoSelected.solriNoId;
            }
            return new SolriNoSelected(solriNoId);
        }

        @Override
        @NotNull
        public String toString() {
            // The id appears under the label id, so an instance holding 5 prints as
            // SolriNoSelected(id=5).
            return "SolriNoSelected(id=" + this.solriNoId + ")";
        }

        /**
         * Two instances holding the same id, say 5, are equal and both hash to
         * Integer.hashCode(5), so they behave as one key in hash-based collections.
         */
        @Override
        public int hashCode() {
            return Integer.hashCode(this.solriNoId);
        }

        @Override
        public boolean equals(@Nullable Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof SolriNoSelected)) {
                return false;
            }
            SolriNoSelected solriNoSelected = (SolriNoSelected)object;
            return this.solriNoId == solriNoSelected.solriNoId;
        }
    }

    @StabilityInferred(parameters = 1)
    final class Unselected implements Selection {
        public static final int VERSION = 0;
        @NotNull
        public static final Unselected INSTANCE = new Unselected(0);

        public Unselected() {
            super();
        }

        public Unselected(int marker) {
        }

    }

}
