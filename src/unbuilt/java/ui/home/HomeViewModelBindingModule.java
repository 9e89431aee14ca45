/*
 * Registers HomeViewModel with Hilt's ViewModel map. BindsModule binds the concrete view model as
 * a ViewModel, and ViewModelKeyProvider contributes the view model's fully qualified class name to
 * the key set.
 */
package ui.home;

import androidx.lifecycle.ViewModel;

import com.evsara.admin.presentation.ui.home.HomeViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import mg0.h_2;
import mg0.i_2;

@dh0.a_2(topLevelClass = HomeViewModel.class)
public final class HomeViewModelBindingModule {
  @h_2
  @og0.e_2(qg0.f_2.class)
  public abstract static class BindsModule {
    @mg0.a_2
    @uh0.d_2
    @uh0.h_2("com.evsara.admin.presentation.ui.home.HomeViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(HomeViewModel vm);
  }

  @h_2
  @og0.e_2(qg0.b_2.class)
  public static final class ViewModelKeyProvider {
    @i_2
    @uh0.e_2
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // This string matches the one on bindViewModel, so the key set and the map binding name the
      // same class.
      return "com.evsara.admin.presentation.ui.home.HomeViewModel";
    }
  }
}
