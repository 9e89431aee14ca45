/*
 * Dagger factory that yields the string naming FeedCommentsViewModel for Hilt's view-model key
 * set. get, getKeySetName and provideKeySetName all return the same literal, and create hands out
 * the one shared instance held in KeySetHolder.
 */
package feed.comments.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FeedCommentsViewModelKeySet implements Factory<String> {
  public FeedCommentsViewModelKeySet() {
  }

  @Override
  public String get() {
    return provideKeySetName();
  }

  public static FeedCommentsViewModelKeySet create() {
    return KeySetHolder.INSTANCE;
  }

  public static String provideKeySetName() {
    // This literal must equal the key used in FeedCommentsViewModelModule, character for
    // character.
    return Preconditions.checkNotNullFromProvides("com.evsara.admin.presentation.ui.feed.comments.FeedCommentsViewModel");
  }

  public String getKeySetName() {
    return provideKeySetName();
  }

  public static final class KeySetHolder {
    public static final FeedCommentsViewModelKeySet INSTANCE = new FeedCommentsViewModelKeySet();
  }
}
