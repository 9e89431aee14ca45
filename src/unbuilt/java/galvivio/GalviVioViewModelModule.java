package galvivio;

import androidx.lifecycle.ViewModel;

import com.evsara.admin.presentation.ui.gps.menu.GalviVioViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import mg0.h_2;
import mg0.i_2;

/**
 * The class name strings here and in ViewModelKeySetFactory must match GalviVioViewModel's fully
 * qualified name, so moving or renaming it means updating all three.
 */
@dh0.a_2(topLevelClass = GalviVioViewModel.class)
public final class GalviVioViewModelModule {

  @h_2
  @og0.e_2(qg0.f_2.class)
  public abstract static class BindsModule {
    @mg0.a_2
    @uh0.d_2
    @uh0.h_2("com.evsara.admin.presentation.ui.gps.menu.GalviVioViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(GalviVioViewModel vm);
  }

  @h_2
  @og0.e_2(qg0.b_2.class)
  public static final class KeyModule {
    @i_2
    @uh0.e_2
    @HiltViewModelMap.KeySet
    public static String provideClassName() {
      // Key-set entry that identifies GalviVioViewModel by name.
      return "com.evsara.admin.presentation.ui.gps.menu.GalviVioViewModel";
    }
  }
}
