/*
 * Holds three immutable boolean requirements, requiresCscForCheckout, requiresCscForNewCard and
 * requiresAddress, and behaves as a value type. equals and hashCode compare all three flags,
 * toString prints them, and copy or copy$default build a changed instance while leaving the
 * original alone. component1 to component3 return the flags in declaration order, for positional
 * destructuring.
 */
package app.payment;



import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PaymentAttributes {
  public final boolean requiresCscForCheckout;

  public final boolean requiresCscForNewCard;

  public final boolean requiresAddress;

  public PaymentAttributes(boolean requiresCscForCheckout, boolean requiresCscForNewCard,
      boolean requiresAddress) {
    this.requiresCscForCheckout = requiresCscForCheckout;
    this.requiresCscForNewCard = requiresCscForNewCard;
    this.requiresAddress = requiresAddress;
  }

  public final boolean getRequiresCscForCheckout() {
    return this.requiresCscForCheckout;
  }

  public final boolean getRequiresCscForNewCard() {
    return this.requiresCscForNewCard;
  }

  public final boolean getRequiresAddress() {
    return this.requiresAddress;
  }

  public final boolean component1() {
    return this.requiresCscForCheckout;
  }

  public final boolean component2() {
    return this.requiresCscForNewCard;
  }

  public final boolean component3() {
    return this.requiresAddress;
  }

  @NonNull
  public final PaymentAttributes copy(boolean requiresCscForCheckout,
      boolean requiresCscForNewCard, boolean requiresAddress) {
    return new PaymentAttributes(requiresCscForCheckout, requiresCscForNewCard, requiresAddress);
  }

  // Each set bit in the mask keeps the matching value of the source instance.
  public static PaymentAttributes copy$default(PaymentAttributes source,
      boolean requiresCscForCheckout, boolean requiresCscForNewCard, boolean requiresAddress,
      int mask, Object marker) {
    // For example, mask 5 sets bits 1 and 4, so requiresCscForCheckout and requiresAddress come
    // from source while requiresCscForNewCard keeps the passed argument; mask 0 uses all three
    // arguments.
    if ((mask & 1) != 0) {
      requiresCscForCheckout = source.requiresCscForCheckout;
    }

    if ((mask & 2) != 0) {
      requiresCscForNewCard = source.requiresCscForNewCard;
    }

    if ((mask & 4) != 0) {
      requiresAddress = source.requiresAddress;
    }

    // Delegating to copy means the result is a new object even when mask 7 reproduces source
    // exactly.
    return source.copy(requiresCscForCheckout, requiresCscForNewCard, requiresAddress);
  }

  @Override
  @NonNull
  public String toString() {
    return new StringBuilder("PaymentAttributes(requiresCscForCheckout=")
        .append(this.requiresCscForCheckout).append(", requiresCscForNewCard=")
        .append(this.requiresCscForNewCard).append(", requiresAddress=").append(this.requiresAddress).append(")").toString();
  }

  @Override
  public int hashCode() {
    // Folds the flags in order with multiplier 31, using Boolean.hashCode values 1231 for true and
    // 1237 for false; all true gives (1231*31 + 1231)*31 + 1231 = 1222383.
    int result = Boolean.hashCode(this.requiresCscForCheckout) * 31;
    int combined = (result + Boolean.hashCode(this.requiresCscForNewCard)) * 31;
    return Boolean.hashCode(this.requiresAddress) + combined;
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof PaymentAttributes)) {
      return false;
    } else {
      PaymentAttributes that = (PaymentAttributes)other;
      // Equality depends on exactly the three flags that hashCode uses, so equal instances produce
      // equal hash codes.
      if (this.requiresCscForCheckout != that.requiresCscForCheckout) {
        return false;
      } else if (this.requiresCscForNewCard != that.requiresCscForNewCard) {
        return false;
      } else {
        return this.requiresAddress == that.requiresAddress;
      }
    }
  }
}
