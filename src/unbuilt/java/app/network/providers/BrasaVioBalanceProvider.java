/*
 * Supplies a FacilityCacheDataSource of BrasaVioBalanceDto. The class holds the DataSourceModule
 * plus two c_2 fields, one for a HostEntityContextProvider and one for a TimeFormatter; get()
 * reads both and passes them to the static provide, which calls provideBrasaVioBalance and returns
 * the result through p_2.f.
 */
package app.network.providers;

import app.cache.datasource.FacilityCacheDataSource;
import app.core.TimeFormatter;
import app.host.HostEntityContextProvider;

import com.evsara.shared.networkservice.api.brasavio.dto.BrasaVioBalanceDto;

import sh0.e_2;
import sh0.h_2;
import sh0.p_2;
import sh0.t_2;
import sh0.u_2;

import di.support.c_2;

@e_2
@t_2
@u_2("javax.inject.Singleton")
public final class BrasaVioBalanceProvider implements h_2<FacilityCacheDataSource<BrasaVioBalanceDto>> {
  public final DataSourceModule api;

  public final c_2<HostEntityContextProvider> user;

  public final c_2<TimeFormatter> session;

  public BrasaVioBalanceProvider(DataSourceModule api, c_2<HostEntityContextProvider> user,
      c_2<TimeFormatter> session) {
    this.api = api;
    this.user = user;
    this.session = session;
  }

  public static BrasaVioBalanceProvider create(DataSourceModule api,
      c_2<HostEntityContextProvider> user, c_2<TimeFormatter> session) {
    return new BrasaVioBalanceProvider(api, user, session);
  }

  public static FacilityCacheDataSource<BrasaVioBalanceDto> provide(DataSourceModule api,
      HostEntityContextProvider user, TimeFormatter session) {
    FacilityCacheDataSource<BrasaVioBalanceDto> instance = api.provideBrasaVioBalance(user, session);
    return p_2.f(instance);
  }

  @Override
  public FacilityCacheDataSource<BrasaVioBalanceDto> get() {
    // user is read before session, and both go in the order provideBrasaVioBalance takes them;
    // nothing is cached here, so every get() repeats the reads.
    return provide(api, user.get(), session.get());
  }
}
