/*
 * Immutable option set for the sign-in API, exposed as a single shared DEFAULT_OPTIONS instance
 * whose nine public final fields are assigned once by the private constructor. Equality first
 * checks identity and then type, and hashing combines nine fixed values.
 */
package auth.signin;

import java.util.Arrays;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

public final class SignInOptions implements Api.ApiOptions.Optional {
  /**
   * Shared instance built from all-false and all-null arguments; callers can compare against it or
   * reuse it instead of building their own.
   */
  @NonNull
  public static final SignInOptions DEFAULT_OPTIONS = new SignInOptions(false, false, null, false, null, null, false, null, null);

  public final boolean forceCodeExchange;
  public final boolean requestIdToken;
  @Nullable
  public final String serverClientId;
  public final boolean requestServerAuth;
  public final boolean forceRefresh;
  @Nullable
  public final String accountName;
  @Nullable
  public final String hostedDomain;
  @Nullable
  public final Long expirationTime;
  @Nullable
  public final Long issuedAt;

  /**
   * Private, so instances can only be created inside this class, and the only creation shown is
   * DEFAULT_OPTIONS.
   */
  private SignInOptions(boolean forceCodeExchange, boolean requestIdToken, String serverClientId, boolean requestServerAuth, String accountName, String hostedDomain, boolean forceRefresh, Long expirationTime, Long issuedAt) {
    this.forceCodeExchange = false;
    this.requestIdToken = false;
    this.serverClientId = null;
    this.requestServerAuth = false;
    this.forceRefresh = false;
    this.accountName = null;
    this.hostedDomain = null;
    this.expirationTime = null;
    this.issuedAt = null;
  }

  @Override
  public final boolean equals(@Nullable Object that) {
    // Identity short-circuit: an instance always equals itself without any field comparison.
    if (that == this) {
      return true;
    }
    // instanceof is false for null, so a null argument also returns false here.
    if (!(that instanceof SignInOptions)) {
      return false;
    }
    SignInOptions signInOptions = (SignInOptions) that;
    boolean otherForceCodeExchange = signInOptions.forceCodeExchange;
    return Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null);
  }

  @Override
  public final int hashCode() {
    // Arrays.hashCode folds the nine elements in order; because the array never varies, every
    // instance gets the same hash, which keeps hashCode consistent with equals.
    return Arrays.hashCode(new Object[] {Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
  }
}
