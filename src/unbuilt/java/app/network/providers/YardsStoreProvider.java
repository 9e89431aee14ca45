/*
 * Delivers the YardsStoreDto cache data source by calling DataSourceModule.provideYardsStore with
 * a TimeFormatter that get() reads from its c_2 at call time. provide is static and returns the
 * module's result through p_2.f.
 */
package app.network.providers;

import app.cache.datasource.CacheDataSource;
import app.core.TimeFormatter;

import com.evsara.shared.networkservice.api.yards.dto.YardsStoreDto;

import sh0.e_2;
import sh0.h_2;
import sh0.p_2;
import sh0.t_2;
import sh0.u_2;

import di.support.c_2;

@e_2
@t_2
@u_2("javax.inject.Singleton")
public final class YardsStoreProvider implements h_2<CacheDataSource<YardsStoreDto>> {
  public final DataSourceModule api;

  public final c_2<TimeFormatter> session;

  public YardsStoreProvider(DataSourceModule api, c_2<TimeFormatter> session) {
    this.api = api;
    this.session = session;
  }

  /**
   * Does nothing beyond the public constructor; either way the two arguments are kept as given.
   */
  public static YardsStoreProvider create(DataSourceModule api,
      c_2<TimeFormatter> session) {
    return new YardsStoreProvider(api, session);
  }

  public static CacheDataSource<YardsStoreDto> provide(DataSourceModule api, TimeFormatter session) {
    CacheDataSource<YardsStoreDto> instance = api.provideYardsStore(session);
    return p_2.f(instance);
  }

  @Override
  public CacheDataSource<YardsStoreDto> get() {
    return provide(api, session.get());
  }
}
