/*
 * Supplies the GiveawayCountDto cache data source. The static provide asks
 * DataSourceModule.provideGiveawayCount for it with a given TimeFormatter and returns p_2.f of
 * that, while get() fills in the stored module and a formatter read from the c_2 field.
 */
package app.network.providers;

import app.cache.datasource.CacheDataSource;
import app.core.TimeFormatter;

import com.evsara.shared.networkservice.api.giveaway.dto.GiveawayCountDto;

import sh0.e_2;
import sh0.h_2;
import sh0.p_2;
import sh0.t_2;
import sh0.u_2;

import di.support.c_2;

@e_2
@t_2
@u_2("javax.inject.Singleton")
public final class GiveawayCountProvider implements h_2<CacheDataSource<GiveawayCountDto>> {
  public final DataSourceModule api;

  public final c_2<TimeFormatter> session;

  public GiveawayCountProvider(DataSourceModule api, c_2<TimeFormatter> session) {
    this.api = api;
    this.session = session;
  }

  public static GiveawayCountProvider create(DataSourceModule api,
      c_2<TimeFormatter> session) {
    return new GiveawayCountProvider(api, session);
  }

  public static CacheDataSource<GiveawayCountDto> provide(DataSourceModule api, TimeFormatter session) {
    CacheDataSource<GiveawayCountDto> instance = api.provideGiveawayCount(session);
    return p_2.f(instance);
  }

  @Override
  public CacheDataSource<GiveawayCountDto> get() {
    // No result is held, so repeated calls rebuild.
    return provide(api, session.get());
  }
}
