/*
 * Supplies the view model's key string for Hilt's key set, returning what p_2.f gives for the
 * fully qualified class name. create() hands out the single instance held in InstanceHolder, and
 * get() and getKeyName() both return keyName().
 */
package app.giveaway;

import sh0.h_2;
import sh0.p_2;
import sh0.t_2;
import sh0.u_2;

@sh0.e_2
@t_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@u_2
public final class ViewModelKeysProvider implements h_2 {
  public ViewModelKeysProvider() {}

  // Used by InstanceHolder to create the shared instance.
  public ViewModelKeysProvider(int i) {}

  @Override
  public Object get() {
    return keyName();
  }

  public String getKeyName() {
    return keyName();
  }

  public static ViewModelKeysProvider create() {
    return InstanceHolder.instance();
  }

  public static String keyName() {
    return p_2.f("com.evsara.admin.presentation.ui.feed.giveaway.SelectGiveawayViewModel");
  }

  public static final class InstanceHolder {
    public static final ViewModelKeysProvider INSTANCE = new ViewModelKeysProvider(0);

    public static ViewModelKeysProvider instance() {
      return INSTANCE;
    }
  }
}
