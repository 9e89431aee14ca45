/*
 * Assembles YardsEventsResource objects from a CardRegistry, a cache data source of YardEventsDto
 * values and a YardsService. get asks the three providers in field order, and newInstance hands
 * the results to the constructor in that same order. No value is kept between calls, so every get
 * constructs a new resource.
 */
package yards.resource;

import app.cache.datasource.CacheDataSource;

import com.evsara.shared.networkservice.api.yards.dto.YardEventsDto;

import di.support.Provider;

import service.YardsService;

import registry.CardRegistry;

import injection.FactoryInterface;
import injection.GeneratedAnnotation;
import injection.ProvidesAnnotation;
import injection.QualifierAnnotation;

@GeneratedAnnotation
@ProvidesAnnotation
@QualifierAnnotation
public final class YardEventsFactory implements FactoryInterface<YardsEventsResource> {
  public final Provider<CardRegistry> checkoutProvider;

  /**
   * Typed to CacheDataSource<YardEventsDto>, so a cache of a different DTO type cannot be supplied
   * through this provider without a compile error.
   */
  public final Provider<CacheDataSource<YardEventsDto>> eventsProvider;

  public final Provider<YardsService> thirdProvider;

  public YardEventsFactory(Provider<CardRegistry> checkoutProvider,
      Provider<CacheDataSource<YardEventsDto>> eventsProvider,
      Provider<YardsService> thirdProvider) {
    this.checkoutProvider = checkoutProvider;
    this.eventsProvider = eventsProvider;
    this.thirdProvider = thirdProvider;
  }

  public static YardEventsFactory create(Provider<CardRegistry> checkoutProvider,
      Provider<CacheDataSource<YardEventsDto>> eventsProvider,
      Provider<YardsService> thirdProvider) {
    return new YardEventsFactory(checkoutProvider, eventsProvider, thirdProvider);
  }

  public static YardsEventsResource newInstance(CardRegistry checkoutDataSource,
      CacheDataSource<YardEventsDto> yardsCacheDataSource, YardsService yardsService) {
    return new YardsEventsResource(checkoutDataSource, yardsCacheDataSource, yardsService);
  }

  @Override
  public YardsEventsResource get() {
    // If a provider throws, the providers after it in the argument list are never called and no
    // resource is built.
    return newInstance(checkoutProvider.get(), eventsProvider.get(), thirdProvider.get());
  }
}
