/*
 * Models whether something needs payment. NoPayment carries no state, while ToPay carries an
 * integer id and bases its equals, hashCode and toString on that id alone. ToPay's copy$default
 * uses a bit mask to choose between the current id and a supplied one, so callers can copy while
 * leaving the id out.
 */
package app.search.model;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PaymentOption {

    @StabilityInferred(parameters = 1)
    final class NoPayment implements PaymentOption {
        public static final int stable = 0;

        /**
         * The int constructor ignores its argument, so this shared instance holds no state.
         * NoPayment does not override equals, so other NoPayment instances compare unequal to it.
         */
        @NotNull
        public static final PaymentOption.NoPayment Default = new PaymentOption.NoPayment(0);

        public NoPayment() {
        }

        public NoPayment(int i) {
        }
    }

    @StabilityInferred(parameters = 1)
    final class ToPay implements PaymentOption {
        public static final int stable = 0;
        public final int id;

        public ToPay(int id) {
            this.id = id;
        }

        public static PaymentOption.ToPay copy$default(PaymentOption.ToPay toPay, int id, int mask, Object marker) {
            // A set bit 0 in mask means no id was supplied. For example, mask 1 keeps toPay.id and
            // mask 0 takes the id argument; marker is never read.
            int newId = (mask & 1) != 0 ? toPay.id : id;
            return new PaymentOption.ToPay(newId);
        }

        public final int getId() {
            return id;
        }

        public final int component1() {
            return id;
        }

        @NotNull
        public final PaymentOption.ToPay copy(int id) {
            return new PaymentOption.ToPay(id);
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PaymentOption.ToPay)) {
                return false;
            }
            PaymentOption.ToPay other = (PaymentOption.ToPay) obj;
            return id == other.id;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(id);
        }

        @Override
        @NotNull
        public String toString() {
            return "ToPay(id=" + id + ")";
        }
    }
}
