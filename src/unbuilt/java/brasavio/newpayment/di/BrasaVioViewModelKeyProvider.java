/*
 * Supplies the view model's fully qualified class name as a key through h_2. keyName passes the
 * name through p_2.f, and key and get both return that result. One shared instance lives in the
 * nested holder class and is reached through getInstance.
 */
package brasavio.newpayment.di;

import sh0.h_2;
import sh0.p_2;
import sh0.t_2;
import sh0.u_2;

@sh0.e_2
@t_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@u_2
public final class BrasaVioViewModelKeyProvider implements h_2 {
  public BrasaVioViewModelKeyProvider() {
  }

  public static BrasaVioViewModelKeyProvider getInstance() {
    return BrasaVioViewModelKeyHolder.instance();
  }

  public static String keyName() {
    // Recomputed on every call, because nothing here caches it.
    return p_2.f("com.evsara.admin.presentation.ui.brasavio.newpayment.BrasaVioNewPaymentViewModel");
  }

  public String key() {
    return keyName();
  }

  @Override
  public Object get() {
    return BrasaVioViewModelKeyProvider.keyName();
  }

  public BrasaVioViewModelKeyProvider(int i) {
  }

  public static final class BrasaVioViewModelKeyHolder {
    public static final BrasaVioViewModelKeyProvider INSTANCE = new BrasaVioViewModelKeyProvider(0);

    public static BrasaVioViewModelKeyProvider instance() {
      return INSTANCE;
    }
  }
}
