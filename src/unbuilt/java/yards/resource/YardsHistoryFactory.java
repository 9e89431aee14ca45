/*
 * Creates YardsHistoryItemResource objects from five dependencies: a HistoryRegistry, a cache data
 * source of YardsHistoryDto, a YardsService, a HostEntityContextProvider and a TimeFormatter. Each
 * get resolves the providers in that order, left to right, and newInstance forwards the values
 * positionally to the constructor. Only the providers are stored, so every get yields a distinct
 * resource, and a provider that throws stops construction before the later providers are called.
 */
package yards.resource;

import app.cache.datasource.CacheDataSource;

import app.core.TimeFormatter;

import com.evsara.shared.networkservice.api.yards.dto.YardsHistoryDto;

import di.support.Provider;

import service.YardsService;

import registry.HistoryRegistry;

import host.HostEntityContextProvider;

import injection.FactoryInterface;
import injection.GeneratedAnnotation;
import injection.ProvidesAnnotation;
import injection.QualifierAnnotation;

@GeneratedAnnotation
@ProvidesAnnotation
@QualifierAnnotation
public final class YardsHistoryFactory implements FactoryInterface<YardsHistoryItemResource> {
  /**
   * Supplies a HistoryRegistry object, not a number, so unlike the Integer provider in
   * SizedYardsHistoryFactory nothing is unboxed here and a null value passes through to the
   * constructor.
   */
  public final Provider<HistoryRegistry> historyIdProvider;

  public final Provider<CacheDataSource<YardsHistoryDto>> historyProvider;

  public final Provider<YardsService> thirdProvider;

  public final Provider<HostEntityContextProvider> fourthProvider;

  public final Provider<TimeFormatter> fifthProvider;

  public YardsHistoryFactory(Provider<HistoryRegistry> historyIdProvider,
      Provider<CacheDataSource<YardsHistoryDto>> historyProvider,
      Provider<YardsService> thirdProvider, Provider<HostEntityContextProvider> fourthProvider,
      Provider<TimeFormatter> fifthProvider) {
    this.historyIdProvider = historyIdProvider;
    this.historyProvider = historyProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  public static YardsHistoryFactory create(Provider<HistoryRegistry> historyIdProvider,
      Provider<CacheDataSource<YardsHistoryDto>> historyProvider,
      Provider<YardsService> thirdProvider, Provider<HostEntityContextProvider> fourthProvider,
      Provider<TimeFormatter> fifthProvider) {
    return new YardsHistoryFactory(historyIdProvider, historyProvider, thirdProvider, fourthProvider,
        fifthProvider);
  }

  /**
   * Parameters follow the same order as the fields and the constructor, so a direct caller must
   * pass the registry first and the TimeFormatter last.
   */
  public static YardsHistoryItemResource newInstance(HistoryRegistry historyRegistry,
      CacheDataSource<YardsHistoryDto> yardsHistoryDataSource, YardsService yardsService,
      HostEntityContextProvider hostEntityContextProvider, TimeFormatter dateUtils) {
    return new YardsHistoryItemResource(historyRegistry, yardsHistoryDataSource, yardsService,
        hostEntityContextProvider, dateUtils);
  }

  @Override
  public YardsHistoryItemResource get() {
    return newInstance(historyIdProvider.get(), historyProvider.get(), thirdProvider.get(),
        fourthProvider.get(), fifthProvider.get());
  }
}
