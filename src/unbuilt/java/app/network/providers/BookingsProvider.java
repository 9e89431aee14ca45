/*
 * Supplies the BookingsDto cache data source by delegating to DataSourceModule.provideBookings
 * with a TimeFormatter drawn from the held c_2. create and the public constructor give the same
 * object, and provide is static so it can be called with ready values.
 */
package app.network.providers;

import app.cache.datasource.CacheDataSource;
import app.core.TimeFormatter;

import com.evsara.shared.networkservice.api.reservation.dto.BookingsDto;

import sh0.e_2;
import sh0.h_2;
import sh0.p_2;
import sh0.t_2;
import sh0.u_2;

import di.support.c_2;

@e_2
@t_2
@u_2("javax.inject.Singleton")
public final class BookingsProvider implements h_2<CacheDataSource<BookingsDto>> {
  public final DataSourceModule api;

  public final c_2<TimeFormatter> session;

  public BookingsProvider(DataSourceModule api, c_2<TimeFormatter> session) {
    this.api = api;
    this.session = session;
  }

  public static BookingsProvider create(DataSourceModule api, c_2<TimeFormatter> session) {
    return new BookingsProvider(api, session);
  }

  public static CacheDataSource<BookingsDto> provide(DataSourceModule api, TimeFormatter session) {
    // The module's result is not returned directly but is passed through p_2.f first.
    CacheDataSource<BookingsDto> instance = api.provideBookings(session);
    return p_2.f(instance);
  }

  @Override
  public CacheDataSource<BookingsDto> get() {
    return provide(api, session.get());
  }
}
