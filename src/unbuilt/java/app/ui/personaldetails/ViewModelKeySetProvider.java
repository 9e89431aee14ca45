/*
 * Supplies the PersonalDetailsViewModel class-name key through get(), which passes the string to
 * p_2.f on every call; create hands out one shared instance.
 */
package app.ui.personaldetails;

import sh0.h_2;
import sh0.p_2;
import sh0.t_2;
import sh0.u_2;

@sh0.e_2
@t_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@u_2
public final class ViewModelKeySetProvider implements h_2<String> {
  public ViewModelKeySetProvider() {
  }

  @Override
  public String get() {
    return provideViewModelKey();
  }

  public static ViewModelKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  public static String provideViewModelKey() {
    return p_2.f("com.evsara.admin.presentation.ui.account.personal.PersonalDetailsViewModel");
  }

  /**
   * INSTANCE is created when this holder class is first loaded, so create always returns the same
   * object.
   */
  public static final class InstanceHolder {
    public static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();

    public static ViewModelKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
