/*
 * Supplies a BrasaVioService by passing a NetworkServiceFactory from its provider to the module's
 * provideBrasaVioService. create wraps the two inputs in a factory, and newServiceOne serves
 * callers that already hold a module and a NetworkServiceFactory.
 */
package di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import brasavio.BrasaVioService;
import javax.inject.Provider;

/**
 * Dagger factory that provides the {@link BrasaVioService} through {@link NetworkModule}.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ServiceOneFactory implements Factory<BrasaVioService> {

  /**
   * The module instance whose provideBrasaVioService builds the service; it is stored as given and
   * never replaced.
   */
  public final NetworkModule module;

  public final Provider<NetworkServiceFactory> networkServiceFactoryProvider;

  public ServiceOneFactory(NetworkModule module,
      Provider<NetworkServiceFactory> networkServiceFactoryProvider) {
    this.module = module;
    this.networkServiceFactoryProvider = networkServiceFactoryProvider;
  }

  /**
   * Each call asks the provider and the module again; this class caches no BrasaVioService between
   * calls.
   */
  @Override
  public BrasaVioService get() {
    return newServiceOne(module, networkServiceFactoryProvider.get());
  }

  public static ServiceOneFactory create(NetworkModule module,
      Provider<NetworkServiceFactory> networkServiceFactoryProvider) {
    return new ServiceOneFactory(module, networkServiceFactoryProvider);
  }

  /**
   * Named newServiceOne but delegates to provideBrasaVioService; a null return throws at injection
   * time.
   */
  public static BrasaVioService newServiceOne(NetworkModule instance,
      NetworkServiceFactory networkServiceFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideBrasaVioService(networkServiceFactory));
  }
}
