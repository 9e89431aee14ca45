/*
 * Registers PaymentSummaryViewModel with Hilt's view model lookup in two parts. The binder places
 * the view model into the HiltViewModelMap under its class name. The key provider adds the same
 * class name to the HiltViewModelMap.KeySet. Both strings must match each other and the key
 * returned by PaymentSummaryViewModelKeySetProvider.
 */
package app.brasavio.payment;

import androidx.lifecycle.ViewModel;

import com.evsara.admin.presentation.ui.brasavio.paymentsummary.PaymentSummaryViewModel;

import codegen.OriginatingElement;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import install.IncludesAnnotation;

import bindings.BindsAnnotation;
import bindings.ModuleAnnotation;
import bindings.ProvidesAnnotation;

import components.ViewModelBindingModule;
import components.ViewModelKeyModule;

import multibindings.BindsIntoMapAnnotation;
import multibindings.ProvidesIntoMapAnnotation;
import multibindings.StringKeyAnnotation;

@OriginatingElement(topLevelClass = PaymentSummaryViewModel.class)
public final class PaymentSummaryViewModelModule {
  @ModuleAnnotation
  @IncludesAnnotation(ViewModelBindingModule.class)
  public abstract static class PaymentSummaryViewModelBinder {
    /**
     * Has no body, because the annotations alone declare the binding. The parameter type is the
     * bound implementation, and ViewModel is the map's value type.
     */
    @BindsAnnotation
    @BindsIntoMapAnnotation
    @StringKeyAnnotation("com.evsara.admin.presentation.ui.brasavio.paymentsummary.PaymentSummaryViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(
        PaymentSummaryViewModel viewModel);
  }

  @ModuleAnnotation
  @IncludesAnnotation(ViewModelKeyModule.class)
  public static final class PaymentSummaryViewModelKeyProvider {
    @ProvidesAnnotation
    @ProvidesIntoMapAnnotation
    @HiltViewModelMap.KeySet
    public static String viewModelKey() {
      return "com.evsara.admin.presentation.ui.brasavio.paymentsummary.PaymentSummaryViewModel";
    }
  }
}
