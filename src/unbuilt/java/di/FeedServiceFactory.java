/*
 * Supplies a FeedService by passing a NetworkServiceFactory from its provider to the module's
 * provideFeedService. The static create builds the factory from the two inputs, and newFeedService
 * serves callers that already hold a module and a NetworkServiceFactory.
 */
package di;

import content.FeedService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger factory that provides the {@link FeedService} through {@link NetworkModule}.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class FeedServiceFactory implements Factory<FeedService> {

  public final NetworkModule module;

  public final Provider<NetworkServiceFactory> networkServiceFactoryProvider;

  public FeedServiceFactory(NetworkModule module,
      Provider<NetworkServiceFactory> networkServiceFactoryProvider) {
    this.module = module;
    this.networkServiceFactoryProvider = networkServiceFactoryProvider;
  }

  /**
   * Each call reaches the provider and the module again; no FeedService is cached here.
   */
  @Override
  public FeedService get() {
    return newFeedService(module, networkServiceFactoryProvider.get());
  }

  public static FeedServiceFactory create(NetworkModule module,
      Provider<NetworkServiceFactory> networkServiceFactoryProvider) {
    return new FeedServiceFactory(module, networkServiceFactoryProvider);
  }

  /**
   * A null from provideFeedService makes checkNotNullFromProvides throw NullPointerException
   * during injection.
   */
  public static FeedService newFeedService(NetworkModule instance,
      NetworkServiceFactory networkServiceFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeedService(networkServiceFactory));
  }
}
