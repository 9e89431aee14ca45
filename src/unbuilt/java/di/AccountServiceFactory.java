/*
 * Supplies an AccountService by asking its provider for a NetworkServiceFactory and handing it to
 * the module's provideAccountService. The static create builds the factory from the two inputs,
 * and newAccountService serves callers that already hold them.
 */
package di;

import account.AccountService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger factory that provides the {@link AccountService} through {@link NetworkModule}.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AccountServiceFactory implements Factory<AccountService> {

  public final NetworkModule module;

  public final Provider<NetworkServiceFactory> networkServiceFactoryProvider;

  public AccountServiceFactory(NetworkModule module,
      Provider<NetworkServiceFactory> networkServiceFactoryProvider) {
    this.module = module;
    this.networkServiceFactoryProvider = networkServiceFactoryProvider;
  }

  /**
   * Each call asks the provider and the module again; this class keeps no cached AccountService.
   */
  @Override
  public AccountService get() {
    return newAccountService(module, networkServiceFactoryProvider.get());
  }

  public static AccountServiceFactory create(NetworkModule module,
      Provider<NetworkServiceFactory> networkServiceFactoryProvider) {
    return new AccountServiceFactory(module, networkServiceFactoryProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module returns null, so the
   * failure surfaces at injection.
   */
  public static AccountService newAccountService(NetworkModule instance,
      NetworkServiceFactory networkServiceFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountService(networkServiceFactory));
  }
}
