/*
 * Produces YardsStoreItemResource objects from a StoreDetailsRegistry, a cache data source of
 * YardsStoreDto values, a YardsService and a YardsBalanceProcessor. get queries the four providers
 * in field order, and newInstance forwards the values positionally to the constructor. get keeps
 * no cached instance, so every call returns a new resource built from newly requested
 * dependencies.
 */
package yards.resource;

import app.cache.datasource.CacheDataSource;

import com.evsara.shared.networkservice.api.yards.dto.YardsStoreDto;

import di.support.Provider;

import service.YardsService;

import registry.StoreDetailsRegistry;

import balance.YardsBalanceProcessor;

import injection.FactoryInterface;
import injection.GeneratedAnnotation;
import injection.ProvidesAnnotation;
import injection.QualifierAnnotation;

@GeneratedAnnotation
@ProvidesAnnotation
@QualifierAnnotation
public final class YardsStoreFactory implements FactoryInterface<YardsStoreItemResource> {
  public final Provider<StoreDetailsRegistry> storeIdProvider;

  public final Provider<CacheDataSource<YardsStoreDto>> storeProvider;

  public final Provider<YardsService> thirdProvider;

  /**
   * get resolves this provider last, and its value becomes the constructor's final argument.
   */
  public final Provider<YardsBalanceProcessor> fourthProvider;

  public YardsStoreFactory(Provider<StoreDetailsRegistry> storeIdProvider,
      Provider<CacheDataSource<YardsStoreDto>> storeProvider,
      Provider<YardsService> thirdProvider, Provider<YardsBalanceProcessor> fourthProvider) {
    this.storeIdProvider = storeIdProvider;
    this.storeProvider = storeProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  public static YardsStoreFactory create(Provider<StoreDetailsRegistry> storeIdProvider,
      Provider<CacheDataSource<YardsStoreDto>> storeProvider, Provider<YardsService> thirdProvider,
      Provider<YardsBalanceProcessor> fourthProvider) {
    return new YardsStoreFactory(storeIdProvider, storeProvider, thirdProvider, fourthProvider);
  }

  /**
   * Lets a caller that already holds all four dependencies build the resource directly; arguments
   * must follow the constructor order: registry, cache, service, balance processor.
   */
  public static YardsStoreItemResource newInstance(StoreDetailsRegistry
      storeDataSource, CacheDataSource<YardsStoreDto> yardsStoreDataSource,
      YardsService yardsService, YardsBalanceProcessor yardsBalanceProcessor) {
    return new YardsStoreItemResource(storeDataSource, yardsStoreDataSource, yardsService, yardsBalanceProcessor);
  }

  @Override
  public YardsStoreItemResource get() {
    return newInstance(storeIdProvider.get(), storeProvider.get(), thirdProvider.get(),
        fourthProvider.get());
  }
}
