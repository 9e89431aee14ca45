/*
 * Supplies the BookingDetailsDto cache data source. get() takes a TimeFormatter from the held c_2
 * and hands it, with the DataSourceModule, to the static provide, which asks the module for the
 * source and returns what p_2.f gives back for it.
 */
package app.network.providers;

import app.cache.datasource.CacheDataSource;
import app.core.TimeFormatter;

import com.evsara.shared.networkservice.api.reservation.dto.BookingDetailsDto;

import sh0.e_2;
import sh0.h_2;
import sh0.p_2;
import sh0.t_2;
import sh0.u_2;

import di.support.c_2;

@e_2
@t_2
@u_2("javax.inject.Singleton")
public final class BookingDetailsProvider implements h_2<CacheDataSource<BookingDetailsDto>> {
  public final DataSourceModule api;

  public final c_2<TimeFormatter> session;

  public BookingDetailsProvider(DataSourceModule api, c_2<TimeFormatter> session) {
    this.api = api;
    this.session = session;
  }

  public static BookingDetailsProvider create(DataSourceModule api,
      c_2<TimeFormatter> session) {
    return new BookingDetailsProvider(api, session);
  }

  public static CacheDataSource<BookingDetailsDto> provide(DataSourceModule api, TimeFormatter session) {
    CacheDataSource<BookingDetailsDto> instance = api.provideBookingDetails(session);
    return p_2.f(instance);
  }

  @Override
  public CacheDataSource<BookingDetailsDto> get() {
    // Nothing is stored between calls, so each get() builds through provide again.
    return provide(api, session.get());
  }
}
