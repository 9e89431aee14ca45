/*
 * Supplies a ConfigService by asking its provider for a NetworkServiceFactory and passing it to
 * the module's provideConfigService. create builds the factory from its two inputs, while
 * newConfigService serves callers that already hold a module and a NetworkServiceFactory.
 */
package di;

import config.ConfigService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger factory that provides the {@link ConfigService} through {@link NetworkModule}.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ConfigServiceFactory implements Factory<ConfigService> {

  public final NetworkModule module;

  public final Provider<NetworkServiceFactory> networkServiceFactoryProvider;

  public ConfigServiceFactory(NetworkModule module,
      Provider<NetworkServiceFactory> networkServiceFactoryProvider) {
    this.module = module;
    this.networkServiceFactoryProvider = networkServiceFactoryProvider;
  }

  /**
   * Each call reaches the provider and the module again; nothing is cached in this class.
   */
  @Override
  public ConfigService get() {
    return newConfigService(module, networkServiceFactoryProvider.get());
  }

  public static ConfigServiceFactory create(NetworkModule module,
      Provider<NetworkServiceFactory> networkServiceFactoryProvider) {
    return new ConfigServiceFactory(module, networkServiceFactoryProvider);
  }

  /**
   * A null from provideConfigService makes checkNotNullFromProvides throw NullPointerException
   * here, at injection.
   */
  public static ConfigService newConfigService(NetworkModule instance,
      NetworkServiceFactory networkServiceFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigService(networkServiceFactory));
  }
}
