/*
 * Models the states of a delete dialog as four nested implementations of one interface. Hidden and
 * Dismissed carry no data and are reached through their static INSTANCE. Options and
 * DeleteConfirmation hold an id plus boolean flags, are immutable, and override equals and
 * hashCode over all their fields, so two states with the same values compare equal. Changing one
 * of those states means building a new object, directly or through copy or copy$default.
 */
package ui.delete;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DeleteDialogState {

    @StabilityInferred(parameters = 1)
    final class Hidden implements DeleteDialogState {
        public static final int VERSION = 0;
        /**
         * Hidden has no fields but does not override equals, so comparisons match by identity and
         * must use this instance rather than a freshly built Hidden.
         */
        @NotNull
        public static final Hidden INSTANCE = new Hidden(0);

        public Hidden() {
        }

        /**
         * The int argument is ignored; this constructor only offers a second signature, and
         * INSTANCE is built through it.
         */
        public Hidden(int i) {
        }
    }

    @StabilityInferred(parameters = 1)
    final class Options implements DeleteDialogState {
        public static final int VERSION = 0;
        /**
         * Together with canDelete and reportLoading, this is the whole state: all three take part
         * in equals, hashCode and toString.
         */
        public final int id;
        public final boolean canDelete;
        public final boolean reportLoading;

        public Options(int id, boolean canDelete, boolean reportLoading) {
            this.id = id;
            this.canDelete = canDelete;
            this.reportLoading = reportLoading;
        }

        // Each set bit of the mask keeps the current value instead of the given argument.
        public static Options copy$default(Options options, int id, boolean canDelete, boolean reportLoading,
                int mask, Object marker) {
            // For example, with o = Options(3, true, false), copy$default(o, 0, false, true, 2,
            // null) keeps canDelete from o and yields Options(0, true, true).
            int newId = (mask & 1) != 0 ? options.id : id;
            boolean newCanDelete = (mask & 2) != 0 ? options.canDelete : canDelete;
            boolean newReportLoading = (mask & 4) != 0 ? options.reportLoading : reportLoading;
            return new Options(newId, newCanDelete, newReportLoading);
        }

        /**
         * The componentN methods return the fields in constructor order, so destructuring yields
         * id, canDelete and reportLoading in turn.
         */
        public final int component1() {
            return id;
        }

        public final boolean component2() {
            return canDelete;
        }

        public final boolean component3() {
            return reportLoading;
        }

        @NotNull
        public final Options copy(int id, boolean canDelete, boolean reportLoading) {
            return new Options(id, canDelete, reportLoading);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            // The instanceof test also rejects null, so equals(null) returns false without a
            // separate check.
            if (!(other instanceof Options)) {
                return false;
            }
            Options options = (Options) other;
            if (id != options.id) {
                return false;
            }
            if (canDelete != options.canDelete) {
                return false;
            }
            return reportLoading == options.reportLoading;
        }

        public final boolean getCanDelete() {
            return canDelete;
        }

        public final int getId() {
            return id;
        }

        public final boolean getReportLoading() {
            return reportLoading;
        }

        @Override
        public int hashCode() {
            // Computes ((hash(id)*31 + hash(canDelete))*31) + hash(reportLoading). For id 3,
            // canDelete true and reportLoading false: 3*31 = 93, 93+1231 = 1324, 1324*31 = 41044,
            // and 41044+1237 = 42281.
            int result = Integer.hashCode(id) * 31;
            int combined = (result + Boolean.hashCode(canDelete)) * 31;
            return Boolean.hashCode(reportLoading) + combined;
        }

        @Override
        @NotNull
        public String toString() {
            int currentId = id;
            boolean currentCanDelete = canDelete;
            boolean currentReportLoading = reportLoading;
            // Produces text such as Options(id=3, canDelete=true, reportLoading=false).
            return new StringBuilder("Options(id=").append(currentId).append(", canDelete=").append(currentCanDelete)
                    .append(", reportLoading=").append(currentReportLoading).append(")").toString();
        }
    }

    /**
     * The second state that carries data: an id and a loading flag, with the same value-based
     * equality, copying and destructuring as Options.
     */
    @StabilityInferred(parameters = 1)
    final class DeleteConfirmation implements DeleteDialogState {
        public static final int VERSION = 0;
        public final int id;
        public final boolean isLoading;

        public DeleteConfirmation(int id, boolean isLoading) {
            this.id = id;
            this.isLoading = isLoading;
        }

        // Each set bit of the mask keeps the current value instead of the given argument.
        public static DeleteConfirmation copy$default(DeleteConfirmation confirmation, int id, boolean isLoading,
                int mask, Object marker) {
            // With mask 1 and c = DeleteConfirmation(4, false), copy$default(c, 9, true, 1, null)
            // keeps id 4 from c and yields DeleteConfirmation(4, true).
            int newId = (mask & 1) != 0 ? confirmation.id : id;
            boolean newIsLoading = (mask & 2) != 0 ? confirmation.isLoading : isLoading;
            return new DeleteConfirmation(newId, newIsLoading);
        }

        public final int component1() {
            return id;
        }

        public final boolean component2() {
            return isLoading;
        }

        @NotNull
        public final DeleteConfirmation copy(int id, boolean isLoading) {
            return new DeleteConfirmation(id, isLoading);
        }

        public final int getId() {
            return id;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DeleteConfirmation)) {
                return false;
            }
            DeleteConfirmation confirmation = (DeleteConfirmation) other;
            if (id != confirmation.id) {
                return false;
            }
            return isLoading == confirmation.isLoading;
        }

        public final boolean isLoading() {
            return isLoading;
        }

        @Override
        public int hashCode() {
            // Uses the same scheme as Options over two fields: id 5 and isLoading true give 5*31 =
            // 155, plus 1231, which makes 1386.
            int result = Integer.hashCode(id) * 31;
            return Boolean.hashCode(isLoading) + result;
        }

        @Override
        @NotNull
        public String toString() {
            return "DeleteConfirmation(id=" + id + ", isLoading=" + isLoading + ")";
        }
    }

    @StabilityInferred(parameters = 1)
    final class Dismissed implements DeleteDialogState {
        public static final int VERSION = 0;
        @NotNull
        public static final Dismissed INSTANCE = new Dismissed(0);

        public Dismissed() {
        }

        public Dismissed(int i) {
        }
    }
}
