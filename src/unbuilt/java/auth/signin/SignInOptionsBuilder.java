/*
 * Builder for the public sign-in API: it turns the framework's build request into a
 * SignInClientImpl bound to the given context, looper and listeners.
 */
package auth.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import signinclient.SignInClientImpl;

public final class SignInOptionsBuilder extends Api.AbstractClientBuilder {
  @Override
  public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
    // The cast throws ClassCastException if the options object is not a SignInOptions.
    SignInOptions signInOptions = (SignInOptions) obj;
    // The client's options come from SignInClientImpl.buildOptions(clientSettings), not from the
    // options argument.
    return new SignInClientImpl(context, looper, true, clientSettings, SignInClientImpl.buildOptions(clientSettings), connectionCallbacks, connectionFailedListener);
  }
}
