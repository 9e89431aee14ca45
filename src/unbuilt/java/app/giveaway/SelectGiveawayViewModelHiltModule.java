/*
 * Registers SelectGiveawayViewModel with Hilt's view model map: KeyModule adds the class name to
 * the key set, and BindsModule binds the view model as a ViewModel under the same string, so both
 * strings must match the class's full name.
 */
package app.giveaway;

import androidx.lifecycle.ViewModel;

import com.evsara.admin.presentation.ui.feed.giveaway.SelectGiveawayViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import mg0.h_2;
import mg0.i_2;

@dh0.a_2(topLevelClass = SelectGiveawayViewModel.class)
public final class SelectGiveawayViewModelHiltModule {
  @h_2
  @og0.e_2(qg0.b_2.class)
  public static final class KeyModule {
    @i_2
    @uh0.e_2
    @HiltViewModelMap.KeySet
    public static String key() {
      return "com.evsara.admin.presentation.ui.feed.giveaway.SelectGiveawayViewModel";
    }
  }

  @h_2
  @og0.e_2(qg0.f_2.class)
  public abstract static class BindsModule {
    @mg0.a_2
    @uh0.d_2
    @uh0.h_2("com.evsara.admin.presentation.ui.feed.giveaway.SelectGiveawayViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SelectGiveawayViewModel vm);
  }
}
