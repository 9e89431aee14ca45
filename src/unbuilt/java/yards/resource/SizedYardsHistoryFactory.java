/*
 * Builds YardsOrderResource objects from an int plus a StoreRegistry, a YardsService, a
 * HostEntityContextProvider and a TimeFormatter, each drawn from its own provider. get resolves
 * the five providers left to right, unboxing the first, and passes the values to newInstance,
 * which calls the constructor in the same order. Nothing is cached, so every get produces a new
 * resource with newly requested dependencies.
 */
package yards.resource;

import app.core.TimeFormatter;

import di.support.Provider;

import service.YardsService;

import registry.StoreRegistry;

import host.HostEntityContextProvider;

import injection.FactoryInterface;
import injection.GeneratedAnnotation;
import injection.ProvidesAnnotation;
import injection.QualifierAnnotation;

@GeneratedAnnotation
@ProvidesAnnotation
@QualifierAnnotation
public final class SizedYardsHistoryFactory implements FactoryInterface<YardsOrderResource> {
  /**
   * The unboxing in get throws NullPointerException if this provider yields null, and because it
   * is evaluated first, no other provider is consulted in that case.
   */
  public final Provider<Integer> sizeProvider;

  public final Provider<StoreRegistry> historyProvider;

  public final Provider<YardsService> thirdProvider;

  public final Provider<HostEntityContextProvider> fourthProvider;

  public final Provider<TimeFormatter> fifthProvider;

  public SizedYardsHistoryFactory(Provider<Integer> sizeProvider,
      Provider<StoreRegistry> historyProvider, Provider<YardsService> thirdProvider,
      Provider<HostEntityContextProvider> fourthProvider, Provider<TimeFormatter> fifthProvider) {
    this.sizeProvider = sizeProvider;
    this.historyProvider = historyProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  public static SizedYardsHistoryFactory create(Provider<Integer> sizeProvider,
      Provider<StoreRegistry> historyProvider, Provider<YardsService> thirdProvider,
      Provider<HostEntityContextProvider> fourthProvider, Provider<TimeFormatter> fifthProvider) {
    return new SizedYardsHistoryFactory(sizeProvider, historyProvider, thirdProvider, fourthProvider,
        fifthProvider);
  }

  /**
   * The int is passed straight through, so 7 from sizeProvider reaches the YardsOrderResource
   * constructor as its first argument, 7.
   */
  public static YardsOrderResource newInstance(int orderId,
      StoreRegistry storeRegistry, YardsService yardsService,
      HostEntityContextProvider hostEntityContextProvider, TimeFormatter dateUtils) {
    return new YardsOrderResource(orderId, storeRegistry, yardsService, hostEntityContextProvider,
        dateUtils);
  }

  @Override
  public YardsOrderResource get() {
    return newInstance(sizeProvider.get().intValue(), historyProvider.get(), thirdProvider.get(),
        fourthProvider.get(), fifthProvider.get());
  }
}
