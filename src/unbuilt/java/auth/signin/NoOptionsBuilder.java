/*
 * Client builder registered as SignInApis.INTERNAL_BUILDER for the internal sign-in API, which is
 * typed on NoOptions. buildClient is called with the options object for that API.
 */
package auth.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import signinclient.SignInClientImpl;

public final class NoOptionsBuilder extends Api.AbstractClientBuilder {
  @Override
  public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
    // The cast throws ClassCastException if the options object is not a NoOptions.
    NoOptions noOptions = (NoOptions) obj;
    int clientVersion = SignInClientImpl.CLIENT_VERSION;
    throw null;
  }
}
