/*
 * Supplies a NotificationService by asking its provider for a NetworkServiceFactory and handing it
 * to the module's provideNotificationService. The static create builds the factory from the two
 * inputs, and newNotificationService serves callers that already hold a module and a
 * NetworkServiceFactory.
 */
package di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import notification.NotificationService;

/**
 * Dagger factory that provides the {@link NotificationService} through {@link NetworkModule}.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class NotificationServiceFactory implements Factory<NotificationService> {

  public final NetworkModule module;

  public final Provider<NetworkServiceFactory> networkServiceFactoryProvider;

  public NotificationServiceFactory(NetworkModule module,
      Provider<NetworkServiceFactory> networkServiceFactoryProvider) {
    this.module = module;
    this.networkServiceFactoryProvider = networkServiceFactoryProvider;
  }

  /**
   * Each call reaches the provider and the module again; this class keeps no cached
   * NotificationService.
   */
  @Override
  public NotificationService get() {
    return newNotificationService(module, networkServiceFactoryProvider.get());
  }

  public static NotificationServiceFactory create(NetworkModule module,
      Provider<NetworkServiceFactory> networkServiceFactoryProvider) {
    return new NotificationServiceFactory(module, networkServiceFactoryProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if provideNotificationService returns
   * null, so the failure shows at injection.
   */
  public static NotificationService newNotificationService(NetworkModule instance,
      NetworkServiceFactory networkServiceFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationService(networkServiceFactory));
  }
}
