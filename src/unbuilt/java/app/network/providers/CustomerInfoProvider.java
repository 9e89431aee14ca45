/*
 * Supplies the CustomerInfoDto cache data source. get() draws a TimeFormatter from its c_2 and
 * passes it, with the DataSourceModule, to the static provide, which obtains the source from
 * provideCustomerInfo and returns it via p_2.f.
 */
package app.network.providers;

import app.cache.datasource.CacheDataSource;
import app.core.TimeFormatter;

import com.evsara.shared.networkservice.api.customer.dto.CustomerInfoDto;

import sh0.e_2;
import sh0.h_2;
import sh0.p_2;
import sh0.t_2;
import sh0.u_2;

import di.support.c_2;

@e_2
@t_2
@u_2("javax.inject.Singleton")
public final class CustomerInfoProvider implements h_2<CacheDataSource<CustomerInfoDto>> {
  public final DataSourceModule api;

  public final c_2<TimeFormatter> session;

  public CustomerInfoProvider(DataSourceModule api, c_2<TimeFormatter> session) {
    this.api = api;
    this.session = session;
  }

  public static CustomerInfoProvider create(DataSourceModule api,
      c_2<TimeFormatter> session) {
    return new CustomerInfoProvider(api, session);
  }

  public static CacheDataSource<CustomerInfoDto> provide(DataSourceModule api, TimeFormatter session) {
    CacheDataSource<CustomerInfoDto> instance = api.provideCustomerInfo(session);
    return p_2.f(instance);
  }

  /**
   * Holds no cached source, so each call asks the module again for a new result.
   */
  @Override
  public CacheDataSource<CustomerInfoDto> get() {
    return provide(api, session.get());
  }
}
