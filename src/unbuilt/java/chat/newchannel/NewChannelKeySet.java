/*
 * Gives Hilt the new-channel view model's fully qualified class name as a key-set entry, checked
 * non-null when supplied. The methods get, getKey and provideKeySet all return that one string.
 */
package chat.newchannel;

import codegen.DaggerGenerated;
import codegen.Factory;
import codegen.Preconditions;
import codegen.QualifierMetadata;
import codegen.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class NewChannelKeySet implements Factory {
  public NewChannelKeySet() {
  }

  public static NewChannelKeySet create() {
    // Always returns the one shared INSTANCE, created when InstanceHolder is first touched, since
    // Java initializes a nested class lazily.
    return InstanceHolder.instance();
  }

  /**
   * Returns the view model class name used as its key.
   */
  public static String provideKeySet() {
    return Preconditions.checkNotNullFromProvides("com.evsara.admin.presentation.ui.chat.newchannel.NewChannelViewModel");
  }

  public String getKey() {
    return provideKeySet();
  }

  @Override
  public Object get() {
    return provideKeySet();
  }

  public NewChannelKeySet(int unused) {
  }

  public static final class InstanceHolder {
    public static final NewChannelKeySet INSTANCE = new NewChannelKeySet(0);

    public static NewChannelKeySet instance() {
      return INSTANCE;
    }
  }
}
