/*
 * Supplies a PaymentService by passing a NetworkServiceFactory from its provider to the module's
 * providePaymentService. create wraps the two inputs in a factory, and newPaymentService lets
 * callers that already hold both get a service directly.
 */
package di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import payment.PaymentService;

/**
 * Dagger factory that provides the {@link PaymentService} through {@link NetworkModule}.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class PaymentServiceFactory implements Factory<PaymentService> {

  public final NetworkModule module;

  public final Provider<NetworkServiceFactory> networkServiceFactoryProvider;

  public PaymentServiceFactory(NetworkModule module,
      Provider<NetworkServiceFactory> networkServiceFactoryProvider) {
    this.module = module;
    this.networkServiceFactoryProvider = networkServiceFactoryProvider;
  }

  /**
   * Every call consults the provider and the module anew; no PaymentService is cached in this
   * class.
   */
  @Override
  public PaymentService get() {
    return newPaymentService(module, networkServiceFactoryProvider.get());
  }

  public static PaymentServiceFactory create(NetworkModule module,
      Provider<NetworkServiceFactory> networkServiceFactoryProvider) {
    return new PaymentServiceFactory(module, networkServiceFactoryProvider);
  }

  /**
   * A null from providePaymentService makes checkNotNullFromProvides throw NullPointerException at
   * injection.
   */
  public static PaymentService newPaymentService(NetworkModule instance,
      NetworkServiceFactory networkServiceFactory) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentService(networkServiceFactory));
  }
}
