/*
 * Supplies the fully qualified class name of ChatChooserViewModel as a string key. get,
 * getViewModelKey and the static viewModelKey all return that one string. create returns the
 * single instance kept in InstanceHolder instead of a new object.
 */
package app.chat.chooser;

import factories.DaggerProviders;
import factories.FactoryInterface;
import factories.GeneratedAnnotation;
import factories.QualifierAnnotation;
import factories.ScopeAnnotation;

@ScopeAnnotation
@QualifierAnnotation(value = "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@GeneratedAnnotation
public final class ChatChooserViewModelKeySetProvider implements FactoryInterface {
  public ChatChooserViewModelKeySetProvider() {
  }

  public ChatChooserViewModelKeySetProvider(int marker) {
  }

  public String getViewModelKey() {
    return viewModelKey();
  }

  public static ChatChooserViewModelKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  public static String viewModelKey() {
    // Must stay identical to the map key and the key-set string in ChatChooserViewModelModule;
    // renaming the class means changing all of them.
    return DaggerProviders.checkNotNull("com.evsara.admin.presentation.ui.chat.chatchooser.ChatChooserViewModel");
  }

  @Override
  public Object get() {
    return viewModelKey();
  }

  public static final class InstanceHolder {
    /**
     * The int argument is ignored. The holder class is initialised on first access, so this
     * instance is built on the first create().
     */
    public static final ChatChooserViewModelKeySetProvider INSTANCE = new ChatChooserViewModelKeySetProvider(0);

    public static ChatChooserViewModelKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
