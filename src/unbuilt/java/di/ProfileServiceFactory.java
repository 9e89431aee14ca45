/*
 * Supplies a ProfileService by taking a NetworkServiceFactory from its provider and handing it to
 * the module's provideProfileService. The static create builds the factory from the two inputs,
 * and newProfileService serves callers that already hold them.
 */
package di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import profile.ProfileService;

/**
 * Dagger factory that provides the {@link ProfileService} through {@link NetworkModule}.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ProfileServiceFactory implements Factory<ProfileService> {

  public final NetworkModule module;

  public final Provider<NetworkServiceFactory> networkServiceFactoryProvider;

  public ProfileServiceFactory(NetworkModule module,
      Provider<NetworkServiceFactory> networkServiceFactoryProvider) {
    this.module = module;
    this.networkServiceFactoryProvider = networkServiceFactoryProvider;
  }

  /**
   * Each call asks the provider and the module again; this class holds no cached ProfileService.
   */
  @Override
  public ProfileService get() {
    return newProfileService(module, networkServiceFactoryProvider.get());
  }

  public static ProfileServiceFactory create(NetworkModule module,
      Provider<NetworkServiceFactory> networkServiceFactoryProvider) {
    return new ProfileServiceFactory(module, networkServiceFactoryProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when provideProfileService returns null,
   * so the failure appears at injection.
   */
  public static ProfileService newProfileService(NetworkModule instance,
      NetworkServiceFactory networkServiceFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfileService(networkServiceFactory));
  }
}
