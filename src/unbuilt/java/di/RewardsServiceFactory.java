/*
 * Supplies a RewardsService by asking its provider for a NetworkServiceFactory and passing it to
 * the module's provideRewardsService. create wraps the two inputs in a factory, and
 * newRewardsService gives a service directly to callers that already hold a module and a
 * NetworkServiceFactory.
 */
package di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import rewards.RewardsService;

/**
 * Dagger factory that provides the {@link RewardsService} through {@link NetworkModule}.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RewardsServiceFactory implements Factory<RewardsService> {

  public final NetworkModule module;

  public final Provider<NetworkServiceFactory> networkServiceFactoryProvider;

  public RewardsServiceFactory(NetworkModule module,
      Provider<NetworkServiceFactory> networkServiceFactoryProvider) {
    this.module = module;
    this.networkServiceFactoryProvider = networkServiceFactoryProvider;
  }

  /**
   * Every call reaches the provider and the module anew; this class caches no RewardsService.
   */
  @Override
  public RewardsService get() {
    return newRewardsService(module, networkServiceFactoryProvider.get());
  }

  public static RewardsServiceFactory create(NetworkModule module,
      Provider<NetworkServiceFactory> networkServiceFactoryProvider) {
    return new RewardsServiceFactory(module, networkServiceFactoryProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if provideRewardsService returns null,
   * failing at injection.
   */
  public static RewardsService newRewardsService(NetworkModule instance,
      NetworkServiceFactory networkServiceFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideRewardsService(networkServiceFactory));
  }
}
