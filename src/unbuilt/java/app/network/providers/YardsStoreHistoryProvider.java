/*
 * Supplies the YardsStoreHistoryDto cache data source. get() takes a TimeFormatter from the held
 * c_2 and passes it, with the stored DataSourceModule, to the static provide, which obtains the
 * source from provideYardsStoreHistory and returns it through p_2.f.
 */
package app.network.providers;

import app.cache.datasource.CacheDataSource;
import app.core.TimeFormatter;

import com.evsara.shared.networkservice.api.yards.dto.YardsStoreHistoryDto;

import sh0.e_2;
import sh0.h_2;
import sh0.p_2;
import sh0.t_2;
import sh0.u_2;

import di.support.c_2;

@e_2
@t_2
@u_2("javax.inject.Singleton")
public final class YardsStoreHistoryProvider implements h_2<CacheDataSource<YardsStoreHistoryDto>> {
  public final DataSourceModule api;

  public final c_2<TimeFormatter> session;

  public YardsStoreHistoryProvider(DataSourceModule api, c_2<TimeFormatter> session) {
    this.api = api;
    this.session = session;
  }

  public static YardsStoreHistoryProvider create(DataSourceModule api,
      c_2<TimeFormatter> session) {
    return new YardsStoreHistoryProvider(api, session);
  }

  public static CacheDataSource<YardsStoreHistoryDto> provide(DataSourceModule api,
      TimeFormatter session) {
    CacheDataSource<YardsStoreHistoryDto> instance = api.provideYardsStoreHistory(session);
    return p_2.f(instance);
  }

  @Override
  public CacheDataSource<YardsStoreHistoryDto> get() {
    // Builds again on every call; no field keeps the source between calls.
    return provide(api, session.get());
  }
}
