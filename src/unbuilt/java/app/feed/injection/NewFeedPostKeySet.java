/*
 * Hands Hilt the view model's fully qualified class name as a key-set entry, checked non-null when
 * supplied. The methods get, getKey and the static provideKeySet all yield that same string.
 */
package app.feed.injection;

import codegen.DaggerGenerated;
import codegen.Factory;
import codegen.Preconditions;
import codegen.QualifierMetadata;
import codegen.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class NewFeedPostKeySet implements Factory {
  public NewFeedPostKeySet() {
  }

  @Override
  public Object get() {
    return provideKeySet();
  }

  public static NewFeedPostKeySet create() {
    // Always returns the single INSTANCE, built on first use because Java initializes the nested
    // holder class only when it is first touched.
    return InstanceHolder.instance();
  }

  /**
   * Returns the view model class name used as its key.
   */
  public static String provideKeySet() {
    return Preconditions.checkNotNullFromProvides("com.evsara.admin.presentation.ui.feed.post.NewFeedPostViewModel");
  }

  public String getKey() {
    return provideKeySet();
  }

  public NewFeedPostKeySet(int unused) {
  }

  public static final class InstanceHolder {
    public static final NewFeedPostKeySet INSTANCE = new NewFeedPostKeySet(0);

    public static NewFeedPostKeySet instance() {
      return INSTANCE;
    }
  }
}
