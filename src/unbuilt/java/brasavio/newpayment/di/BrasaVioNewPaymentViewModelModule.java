package brasavio.newpayment.di;

import androidx.lifecycle.ViewModel;

import com.evsara.admin.presentation.ui.brasavio.newpayment.BrasaVioNewPaymentViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import mg0.h_2;
import mg0.i_2;

@dh0.a_2(
        topLevelClass = BrasaVioNewPaymentViewModel.class
)
public final class BrasaVioNewPaymentViewModelModule {
  /**
   * Binds the view model into the map used for view model lookup.
   */
  @h_2
  @og0.e_2(
          qg0.f_2.class
  )
  public abstract static class ViewModelBindingModule {
    // Binds the view model into the Hilt view model map, keyed by its class name.
    @mg0.a_2
    @uh0.d_2
    @uh0.h_2("com.evsara.admin.presentation.ui.brasavio.newpayment.BrasaVioNewPaymentViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(
        BrasaVioNewPaymentViewModel viewModel);
  }

  /**
   * Contributes the fully qualified class name as a key; it must stay identical to the string used
   * in the binding above.
   */
  @h_2
  @og0.e_2(
          qg0.b_2.class
  )
  public static final class ViewModelKeyModule {
    // Adds the view model's class name to the set of Hilt view model keys.
    @i_2
    @uh0.e_2
    @HiltViewModelMap.KeySet
    public static String viewModelClassName() {
      return "com.evsara.admin.presentation.ui.brasavio.newpayment.BrasaVioNewPaymentViewModel";
    }
  }
}
