/*
 * Supplies DefaultFeedPagedResource objects, each built around a FeedRepository pulled from the
 * held provider. The get() method chains provider.get() into newInstance, which calls the
 * constructor directly. The static create method is a named alternative to calling the
 * constructor.
 */
package feed.resource;

import di.support.Provider;

import repository.feed.FeedRepository;

import inject.FactoryInterface;
import inject.GeneratedAnnotation;
import inject.ProvidesAnnotation;
import inject.QualifierAnnotation;

@GeneratedAnnotation
@ProvidesAnnotation
@QualifierAnnotation("dagger.hilt.android.scopes.ActivityRetainedScoped")
public final class ActivityRetainedRepositoryFactory implements FactoryInterface<DefaultFeedPagedResource> {
  public final Provider<FeedRepository> provider;

  public ActivityRetainedRepositoryFactory(Provider<FeedRepository> provider) {
    this.provider = provider;
  }

  @Override
  public DefaultFeedPagedResource get() {
    // The provider is consulted again on every call, so this factory caches nothing itself.
    return newInstance(provider.get());
  }

  public static ActivityRetainedRepositoryFactory create(Provider<FeedRepository> provider) {
    return new ActivityRetainedRepositoryFactory(provider);
  }

  public static DefaultFeedPagedResource newInstance(FeedRepository repository) {
    return new DefaultFeedPagedResource(repository);
  }
}
