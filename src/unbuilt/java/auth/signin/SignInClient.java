/*
 * Client contract for sign-in: connect and disconnect, saving an account with a force flag, and
 * registering callbacks.
 */
package auth.signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.IAccountAccessor;

import signinclient.SignInCallbacks;

public interface SignInClient extends Api.Client {
  void connect();
  void disconnect();
  void saveAccount(IAccountAccessor account, boolean force);
  void setCallbacks(SignInCallbacks callbacks);
}
