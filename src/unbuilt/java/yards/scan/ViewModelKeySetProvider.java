/*
 * Supplies the key-set value for ScanYardsOrderViewModel. create returns the single instance held
 * in KeySetHolder. get, getKeySetValue and keySetValue each return p_2.f applied to the view
 * model's fully qualified class name.
 */
package yards.scan;

import sh0.e_2;
import sh0.h_2;
import sh0.p_2;
import sh0.t_2;
import sh0.u_2;

@e_2
@t_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@u_2
public final class ViewModelKeySetProvider implements h_2 {
  public ViewModelKeySetProvider() {
  }

  public static final class KeySetHolder {
    /**
     * Built once, when KeySetHolder is first initialised, and shared by every call to create.
     */
    public static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();

    public static ViewModelKeySetProvider getInstance() {
      return INSTANCE;
    }
  }

  public static ViewModelKeySetProvider create(
      ) {
    return ViewModelKeySetProvider.KeySetHolder.getInstance();
  }

  public static String keySetValue() {
    return p_2.f("com.evsara.admin.presentation.ui.yards.scan.ScanYardsOrderViewModel");
  }

  public String getKeySetValue() {
    return ViewModelKeySetProvider.keySetValue();
  }

  @Override
  public Object get() {
    return keySetValue();
  }
}
