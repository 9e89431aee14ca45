/*
 * Supplies a WalletService by asking its provider for a NetworkServiceFactory and handing it to
 * the module's provideWalletService. The static create builds the factory from the two inputs, and
 * newWalletService serves callers that already hold both.
 */
package di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import wallet.WalletService;

/**
 * Dagger factory that provides the {@link WalletService} through {@link NetworkModule}.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class WalletServiceFactory implements Factory<WalletService> {

  public final NetworkModule module;

  public final Provider<NetworkServiceFactory> networkServiceFactoryProvider;

  public WalletServiceFactory(NetworkModule module,
      Provider<NetworkServiceFactory> networkServiceFactoryProvider) {
    this.module = module;
    this.networkServiceFactoryProvider = networkServiceFactoryProvider;
  }

  /**
   * Each call consults the provider and the module anew; no WalletService is cached here.
   */
  @Override
  public WalletService get() {
    return newWalletService(module, networkServiceFactoryProvider.get());
  }

  public static WalletServiceFactory create(NetworkModule module,
      Provider<NetworkServiceFactory> networkServiceFactoryProvider) {
    return new WalletServiceFactory(module, networkServiceFactoryProvider);
  }

  /**
   * A null from provideWalletService makes checkNotNullFromProvides throw NullPointerException at
   * injection.
   */
  public static WalletService newWalletService(NetworkModule instance,
      NetworkServiceFactory networkServiceFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideWalletService(networkServiceFactory));
  }
}
