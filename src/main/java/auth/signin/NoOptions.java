/*
 * Options marker with no fields, declared as carrying options, that overrides both equals and
 * hashCode.
 */
package auth.signin;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Api;

public final class NoOptions implements Api.ApiOptions.HasOptions {
  @Override
  public final boolean equals(@Nullable Object obj) {
    throw null;
  }

  @Override
  public final int hashCode() {
    throw null;
  }
}
