/*
 * Supplies the fully qualified class name of the login view model as an entry in Hilt's view-model
 * key set. get() goes through key() to the static viewModelKey(). create() returns the single
 * InstanceHolder copy.
 */
package app.di.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class LoginViewModelKeySetProvider implements Factory {
  public LoginViewModelKeySetProvider() {
  }

  public String key() {
    return viewModelKey();
  }

  public static String viewModelKey() {
    // The literal cannot be null, so the check passes it through unchanged. It matches the string
    // used as the login view model's map key in this package's module.
    return Preconditions.checkNotNullFromProvides("com.evsara.admin.presentation.ui.onboarding.login.LoginViewModel");
  }

  @Override
  public Object get( ) {
    return key();
  }

  public LoginViewModelKeySetProvider(int i) {
  }

  public static LoginViewModelKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  public static final class InstanceHolder {
    /**
     * Created once, on first use of InstanceHolder; the int constructor does the same as the
     * no-argument one.
     */
    public static final LoginViewModelKeySetProvider INSTANCE = new LoginViewModelKeySetProvider(0);

    public static LoginViewModelKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
