/*
 * Supplies a CacheDataSource of a List of FeedDetailsDto by handing a TimeFormatter to
 * ApiModule.provideFeed, and is annotated with the javax.inject.Singleton name. The constructor or
 * create stores the module and a TimeFormatter provider; get and the static proxy share one path
 * to the module.
 */
package app.module;

import com.evsara.shared.networkservice.common.models.dto.feed.FeedDetailsDto;

import java.util.List;

import app.cache.datasource.CacheDataSource;
import app.core.TimeFormatter;
import sh0.h_2;
import sh0.p_2;
import sh0.t_2;
import sh0.u_2;

@sh0.e_2
@t_2
@u_2("javax.inject.Singleton")
public final class FeedFactory implements h_2<CacheDataSource<List<FeedDetailsDto>>> {
  public final ApiModule module;

  public final wq0.c_2<TimeFormatter> dateUtilsProvider;

  public FeedFactory(ApiModule module, wq0.c_2<TimeFormatter> dateUtilsProvider) {
    this.module = module;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public CacheDataSource<List<FeedDetailsDto>> get() {
    // A TimeFormatter is read from the provider on each get call, not once when the factory is
    // built.
    return proxyProvideFeed(module, dateUtilsProvider.get());
  }

  public static FeedFactory create(ApiModule module, wq0.c_2<TimeFormatter> dateUtilsProvider) {
    return new FeedFactory(module, dateUtilsProvider);
  }

  public static CacheDataSource<List<FeedDetailsDto>> proxyProvideFeed(ApiModule instance,
      TimeFormatter dateUtils) {
    return p_2.f(instance.provideFeed(dateUtils));
  }
}
