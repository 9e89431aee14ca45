/*
 * Supplies HomeViewModel's fully qualified class name, passed through p_2.f, as the key-set entry.
 * get and getKey both return keySetName(). create always returns the single instance held by the
 * nested KeySetFactoryHolder, so repeated calls share one factory.
 */
package ui.home;

import sh0.h_2;
import sh0.p_2;
import sh0.t_2;
import sh0.u_2;

@sh0.e_2
@t_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@u_2
public final class HomeViewModelKeySetFactory implements h_2 {
  @Override
  public Object get() {
    return keySetName();
  }

  public String getKey() {
    return keySetName();
  }

  public static String keySetName() {
    return p_2.f("com.evsara.admin.presentation.ui.home.HomeViewModel");
  }

  public static HomeViewModelKeySetFactory create() {
    return KeySetFactoryHolder.instance();
  }

  public static final class KeySetFactoryHolder {
    public static final HomeViewModelKeySetFactory INSTANCE = new HomeViewModelKeySetFactory();

    public static HomeViewModelKeySetFactory instance() {
      return INSTANCE;
    }
  }
}
