/*
 * Static registry for two sign-in APIs, each pairing a name, a client builder and its own client
 * key. The public API takes SignInOptions and uses SignInOptionsBuilder; the internal API takes
 * NoOptions and uses NoOptionsBuilder. Profile and email scopes are also defined here.
 */
package auth.signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.ShowFirstParty;

public final class SignInApis {
  public static final Api.ClientKey CLIENT_KEY = new Api.ClientKey<>();
  @ShowFirstParty
  public static final Api.ClientKey INTERNAL_CLIENT_KEY = new Api.ClientKey<>();
  public static final Api.AbstractClientBuilder API_BUILDER = new SignInOptionsBuilder();
  public static final Api.AbstractClientBuilder INTERNAL_BUILDER = new NoOptionsBuilder();
  public static final Scope PROFILE_SCOPE = new Scope(1, "profile");
  public static final Scope EMAIL_SCOPE = new Scope(1, "email");

  public static final Api<SignInOptions> SIGN_IN_API;
  public static final Api<NoOptions> SIGN_IN_INTERNAL_API;

  static {
    // Static initializers run in textual order, so the builders and keys declared above are
    // already set when both Api objects are built here.
    SIGN_IN_API = new Api<>("SignIn.API", API_BUILDER, CLIENT_KEY);
    SIGN_IN_INTERNAL_API = new Api<>("SignIn.INTERNAL_API", INTERNAL_BUILDER,
                                       INTERNAL_CLIENT_KEY);
  }
}
