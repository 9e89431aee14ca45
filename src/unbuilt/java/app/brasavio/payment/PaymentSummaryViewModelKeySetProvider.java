/*
 * Supplies the fully qualified class name of PaymentSummaryViewModel as a string key. The static
 * viewModelKey, the instance get and getViewModelKey all return that same string. create hands
 * back the one instance held in InstanceHolder rather than making a new object.
 */
package app.brasavio.payment;

import factories.DaggerProviders;
import factories.FactoryInterface;
import factories.GeneratedAnnotation;
import factories.QualifierAnnotation;
import factories.ScopeAnnotation;

@ScopeAnnotation
@QualifierAnnotation(value = "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@GeneratedAnnotation
public final class PaymentSummaryViewModelKeySetProvider implements FactoryInterface {
  public PaymentSummaryViewModelKeySetProvider() {
  }

  public PaymentSummaryViewModelKeySetProvider(int marker) {
  }

  public String getViewModelKey() {
    return viewModelKey();
  }

  public static PaymentSummaryViewModelKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  public static String viewModelKey() {
    // This literal must stay equal to the map key and key-set string in
    // PaymentSummaryViewModelModule, so change all three together.
    return DaggerProviders.checkNotNull("com.evsara.admin.presentation.ui.brasavio.paymentsummary.PaymentSummaryViewModel");
  }

  @Override
  public Object get() {
    return viewModelKey();
  }

  public static final class InstanceHolder {
    /**
     * The int argument is ignored. Java initialises this holder class on first access, so INSTANCE
     * is built on the first create() call.
     */
    public static final PaymentSummaryViewModelKeySetProvider INSTANCE = new PaymentSummaryViewModelKeySetProvider(0);

    public static PaymentSummaryViewModelKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
