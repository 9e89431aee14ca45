/*
 * Declares two nested modules keyed on ScanYardsOrderViewModel. ViewModelBindingModule binds the
 * view model as a ViewModel in the HiltViewModelMap. ViewModelKeyModule provides the view model's
 * class name as a HiltViewModelMap.KeySet entry.
 */
package yards.scan;

import androidx.lifecycle.ViewModel;

import com.evsara.admin.presentation.ui.yards.scan.ScanYardsOrderViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import mg0.h_2;
import mg0.i_2;

@dh0.a_2(topLevelClass = ScanYardsOrderViewModel.class)
public final class ViewModelModule {

  @h_2
  @og0.e_2(qg0.f_2.class)
  public static abstract class ViewModelBindingModule {
    @mg0.a_2
    @uh0.d_2
    @uh0.h_2("com.evsara.admin.presentation.ui.yards.scan.ScanYardsOrderViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ScanYardsOrderViewModel viewModel);
  }

  @h_2
  @og0.e_2(qg0.b_2.class)
  public static final class ViewModelKeyModule {
    @i_2
    @uh0.e_2
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Matches the string in the binding's key annotation and the one used in
      // ViewModelKeySetProvider. All three strings name the same view model.
      return "com.evsara.admin.presentation.ui.yards.scan.ScanYardsOrderViewModel";
    }
  }
}
