/*
 * Supplies a CacheDataSource of DrivingRangesDto by passing a TimeFormatter to
 * ApiModule.provideDrivingRanges, and is annotated with the javax.inject.Singleton name. The
 * instance keeps the module and a TimeFormatter provider, and get funnels both through
 * proxyProvideDrivingRanges.
 */
package app.module;

import com.evsara.admin.networkservice.gps.dto.drivingranges.DrivingRangesDto;

import app.cache.datasource.CacheDataSource;
import app.core.TimeFormatter;
import sh0.h_2;
import sh0.p_2;
import sh0.t_2;
import sh0.u_2;

@sh0.e_2
@t_2
@u_2("javax.inject.Singleton")
public final class DrivingRangesFactory implements h_2<CacheDataSource<DrivingRangesDto>> {
  public final ApiModule module;

  public final wq0.c_2<TimeFormatter> dateUtilsProvider;

  public DrivingRangesFactory(ApiModule module, wq0.c_2<TimeFormatter> dateUtilsProvider) {
    this.module = module;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public CacheDataSource<DrivingRangesDto> get() {
    // Each get call pulls a TimeFormatter from the provider at that moment instead of one stored
    // at construction.
    return proxyProvideDrivingRanges(module, dateUtilsProvider.get());
  }

  public static DrivingRangesFactory create(ApiModule module,
      wq0.c_2<TimeFormatter> dateUtilsProvider) {
    return new DrivingRangesFactory(module, dateUtilsProvider);
  }

  public static CacheDataSource<DrivingRangesDto> proxyProvideDrivingRanges(ApiModule instance,
      TimeFormatter dateUtils) {
    return p_2.f(instance.provideDrivingRanges(dateUtils));
  }
}
