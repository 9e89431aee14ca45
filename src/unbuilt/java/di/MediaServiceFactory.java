/*
 * Supplies a MediaService by asking its provider for a NetworkServiceFactory and passing it to the
 * module's provideMediaService. create wraps the two inputs in a factory, and newMediaService
 * gives a service directly to callers that already hold both.
 */
package di;

import content.MediaService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger factory that provides the {@link MediaService} through {@link NetworkModule}.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class MediaServiceFactory implements Factory<MediaService> {

  public final NetworkModule module;

  public final Provider<NetworkServiceFactory> networkServiceFactoryProvider;

  public MediaServiceFactory(NetworkModule module,
      Provider<NetworkServiceFactory> networkServiceFactoryProvider) {
    this.module = module;
    this.networkServiceFactoryProvider = networkServiceFactoryProvider;
  }

  /**
   * Every call asks the provider and the module again; this class caches no MediaService.
   */
  @Override
  public MediaService get() {
    return newMediaService(module, networkServiceFactoryProvider.get());
  }

  public static MediaServiceFactory create(NetworkModule module,
      Provider<NetworkServiceFactory> networkServiceFactoryProvider) {
    return new MediaServiceFactory(module, networkServiceFactoryProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when provideMediaService returns null, so
   * the failure appears at injection.
   */
  public static MediaService newMediaService(NetworkModule instance,
      NetworkServiceFactory networkServiceFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaService(networkServiceFactory));
  }
}
