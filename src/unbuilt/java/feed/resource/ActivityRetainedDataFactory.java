/*
 * Builds ArgsFeedPagedResource instances from a FeedRepository supplied by an injected provider.
 * Each get() call fetches a repository and passes it to newInstance, which constructs a new
 * resource. The create method only wraps a provider in a new factory.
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
public final class ActivityRetainedDataFactory implements FactoryInterface<ArgsFeedPagedResource> {
  public final Provider<FeedRepository> provider;

  public ActivityRetainedDataFactory(Provider<FeedRepository> provider) {
    this.provider = provider;
  }

  @Override
  public ArgsFeedPagedResource get() {
    // Each call constructs a new resource; whether the repository is shared depends on the
    // provider.
    return newInstance(provider.get());
  }

  public static ActivityRetainedDataFactory create(Provider<FeedRepository> provider) {
    return new ActivityRetainedDataFactory(provider);
  }

  public static ArgsFeedPagedResource newInstance(FeedRepository repository) {
    return new ArgsFeedPagedResource(repository);
  }
}
