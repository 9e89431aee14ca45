/*
 * Supplies the FacilityCacheDataSource of CustomerRoundsDto. Its get() reads a
 * HostEntityContextProvider and a TimeFormatter from two c_2 fields and gives them to the static
 * provide, which calls provideCustomerRounds on the DataSourceModule and returns the outcome
 * through p_2.f.
 */
package app.network.providers;

import app.cache.datasource.FacilityCacheDataSource;
import app.core.TimeFormatter;
import app.host.HostEntityContextProvider;

import com.evsara.shared.networkservice.api.scoring.dto.CustomerRoundsDto;

import sh0.e_2;
import sh0.h_2;
import sh0.p_2;
import sh0.t_2;
import sh0.u_2;

import di.support.c_2;

@e_2
@t_2
@u_2("javax.inject.Singleton")
public final class CustomerRoundsProvider implements h_2<FacilityCacheDataSource<CustomerRoundsDto>> {
  public final DataSourceModule api;

  public final c_2<HostEntityContextProvider> user;

  public final c_2<TimeFormatter> session;

  public CustomerRoundsProvider(DataSourceModule api, c_2<HostEntityContextProvider> user,
      c_2<TimeFormatter> session) {
    this.api = api;
    this.user = user;
    this.session = session;
  }

  public static CustomerRoundsProvider create(DataSourceModule api,
      c_2<HostEntityContextProvider> user, c_2<TimeFormatter> session) {
    return new CustomerRoundsProvider(api, user, session);
  }

  /**
   * The HostEntityContextProvider comes first and the TimeFormatter second, the same order
   * provideCustomerRounds takes; every call reaches the module again.
   */
  public static FacilityCacheDataSource<CustomerRoundsDto> provide(DataSourceModule api,
      HostEntityContextProvider user, TimeFormatter session) {
    FacilityCacheDataSource<CustomerRoundsDto> instance = api.provideCustomerRounds(user, session);
    return p_2.f(instance);
  }

  @Override
  public FacilityCacheDataSource<CustomerRoundsDto> get() {
    return provide(api, user.get(), session.get());
  }
}
