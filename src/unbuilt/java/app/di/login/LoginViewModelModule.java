package app.di.login;

import androidx.lifecycle.ViewModel;

import com.evsara.admin.presentation.ui.onboarding.login.LoginViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers LoginViewModel with Hilt through a key set entry and a map binding that share one
 * class-name string.
 */
@OriginatingElement(
    topLevelClass = LoginViewModel.class
)
public final class LoginViewModelModule {
  /**
   * Adds the view model's class name to the Hilt view model key set.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class LoginClassNameProvider {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String loginClassName() {
      // Must match the StringKey below exactly, or Hilt cannot find the view model by name.
      return "com.evsara.admin.presentation.ui.onboarding.login.LoginViewModel";
    }
  }

  /**
   * Binds the view model into the Hilt view model map under its class name.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class LoginFactoryBinding {
    /**
     * Renaming or moving LoginViewModel requires updating this key and the key set string
     * together.
     */
    @Binds
    @IntoMap
    @StringKey("com.evsara.admin.presentation.ui.onboarding.login.LoginViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindFactory(LoginViewModel viewModel);
  }
}
