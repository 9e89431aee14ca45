/*
 * Holds two nested modules for PersonalDetailsViewModel. BindingModule declares an abstract
 * binding of the view model as a ViewModel, tagged with HiltViewModelMap and with its class name.
 * KeyProviderModule returns that same class name as a HiltViewModelMap key.
 */
package app.ui.personaldetails;

import androidx.lifecycle.ViewModel;

import com.evsara.admin.presentation.ui.account.personal.PersonalDetailsViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import mg0.h_2;
import mg0.i_2;

@dh0.a_2(topLevelClass = PersonalDetailsViewModel.class)
public final class PersonalDetailsViewModelModule {
  @h_2
  @og0.e_2(qg0.f_2.class)
  public abstract static class BindingModule {
    @mg0.a_2
    @uh0.d_2
    @uh0.h_2("com.evsara.admin.presentation.ui.account.personal.PersonalDetailsViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(PersonalDetailsViewModel vm);
  }

  @h_2
  @og0.e_2(qg0.b_2.class)
  public static final class KeyProviderModule {
    @i_2
    @uh0.e_2
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // The same string appears on bindViewModel, so changing one without the other leaves the two
      // unmatched.
      return "com.evsara.admin.presentation.ui.account.personal.PersonalDetailsViewModel";
    }
  }
}
