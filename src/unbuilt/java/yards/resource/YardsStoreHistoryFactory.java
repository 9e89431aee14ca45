/*
 * Builds YardsOrdersResource objects from a StoreRegistry, a HostEntityContextProvider, a cache
 * data source of YardsStoreHistoryDto, a YardsService and a TimeFormatter. The constructor,
 * create, newInstance and get all use that order. Position, not the numeric word in each field
 * name, decides where a value goes. get resolves the providers left to right in constructor order,
 * and every call builds a new resource.
 */
package yards.resource;

import app.cache.datasource.CacheDataSource;

import app.core.TimeFormatter;

import com.evsara.shared.networkservice.api.yards.dto.YardsStoreHistoryDto;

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
public final class YardsStoreHistoryFactory implements FactoryInterface<YardsOrdersResource> {
  public final Provider<StoreRegistry> historyIdProvider;

  /**
   * Although named fourthProvider, this is the second constructor argument and is resolved second
   * in get, right after historyIdProvider.
   */
  public final Provider<HostEntityContextProvider> fourthProvider;

  public final Provider<CacheDataSource<YardsStoreHistoryDto>> historyProvider;

  /**
   * Although named thirdProvider, this is fourth in the constructor and in newInstance, after the
   * cache data source.
   */
  public final Provider<YardsService> thirdProvider;

  public final Provider<TimeFormatter> fifthProvider;

  public YardsStoreHistoryFactory(Provider<StoreRegistry> historyIdProvider,
      Provider<HostEntityContextProvider> fourthProvider,
      Provider<CacheDataSource<YardsStoreHistoryDto>> historyProvider,
      Provider<YardsService> thirdProvider, Provider<TimeFormatter> fifthProvider) {
    this.historyIdProvider = historyIdProvider;
    this.fourthProvider = fourthProvider;
    this.historyProvider = historyProvider;
    this.thirdProvider = thirdProvider;
    this.fifthProvider = fifthProvider;
  }

  public static YardsStoreHistoryFactory create(Provider<StoreRegistry> historyIdProvider,
      Provider<HostEntityContextProvider> fourthProvider,
      Provider<CacheDataSource<YardsStoreHistoryDto>> historyProvider,
      Provider<YardsService> thirdProvider, Provider<TimeFormatter> fifthProvider) {
    return new YardsStoreHistoryFactory(historyIdProvider, fourthProvider, historyProvider, thirdProvider,
        fifthProvider);
  }

  /**
   * The two data-source parameters have different types, StoreRegistry first and the
   * YardsStoreHistoryDto cache third, so swapping them fails to compile instead of mixing them up
   * quietly.
   */
  public static YardsOrdersResource newInstance(StoreRegistry historyDataSource,
      HostEntityContextProvider hostEntityContextProvider,
      CacheDataSource<YardsStoreHistoryDto> historyDataSource2, YardsService yardsService,
      TimeFormatter dateUtils) {
    return new YardsOrdersResource(historyDataSource, hostEntityContextProvider, historyDataSource2,
        yardsService, dateUtils);
  }

  @Override
  public YardsOrdersResource get() {
    return newInstance(historyIdProvider.get(), fourthProvider.get(), historyProvider.get(),
        thirdProvider.get(), fifthProvider.get());
  }
}
