/*
 * Supplies FeedPublishedTabViewModel's fully qualified class name as a key-set entry. get(),
 * getKey() and the static keyString() all return that one string. create() returns a single shared
 * instance, held in a nested holder class and built the first time the holder is used.
 */
package app.feed.di;

import di.internal.DaggerProviders;
import di.internal.FactoryInterface;
import di.internal.GeneratedAnnotation;
import di.internal.ProvidesAnnotation;
import di.internal.QualifierAnnotation;

@GeneratedAnnotation
@ProvidesAnnotation("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@QualifierAnnotation
public final class FeedPublishedKeySetFactory implements FactoryInterface {
  public static final class FeedPublishedKeySetHolder {
    public static final FeedPublishedKeySetFactory INSTANCE = new FeedPublishedKeySetFactory();
  }

  public String getKey() {
    return keyString();
  }

  @Override
  public Object get() {
    return keyString();
  }

  public static FeedPublishedKeySetFactory create() {
    return FeedPublishedKeySetHolder.INSTANCE;
  }

  public static String keyString() {
    return DaggerProviders.checkNotNull("com.evsara.admin.presentation.ui.feed.main.tab.FeedPublishedTabViewModel");
  }
}
