/*
 * Builds an AggregatorInfoCacheDataSource from an AdminInfoApi and a TimeFormatter supplied by two
 * stored providers. The constructor or create keeps the providers, and get reads both and forwards
 * them to provideSession.
 */
package app.service2;

import app.core.TimeFormatter;
import app.network2.AdminInfoApi;
import sh0.h_2;
import sh0.t_2;
import sh0.u_2;

@sh0.e_2
@t_2
@u_2
public final class SessionFactory implements h_2<AggregatorInfoCacheDataSource> {
  public final wq0.c_2<AdminInfoApi> hostServiceProvider;

  public final wq0.c_2<TimeFormatter> dateUtilsProvider;

  public SessionFactory(wq0.c_2<AdminInfoApi> hostServiceProvider,
      wq0.c_2<TimeFormatter> dateUtilsProvider) {
    this.hostServiceProvider = hostServiceProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public AggregatorInfoCacheDataSource get() {
    // Both providers are queried on every get call rather than once at construction, so the
    // factory caches nothing.
    return provideSession(hostServiceProvider.get(), dateUtilsProvider.get());
  }

  public static SessionFactory create(wq0.c_2<AdminInfoApi> hostServiceProvider,
      wq0.c_2<TimeFormatter> dateUtilsProvider) {
    return new SessionFactory(hostServiceProvider, dateUtilsProvider);
  }

  public static AggregatorInfoCacheDataSource provideSession(AdminInfoApi hostService,
      TimeFormatter dateUtils) {
    // The new expression gives every call its own AggregatorInfoCacheDataSource instance.
    return new AggregatorInfoCacheDataSource(hostService, dateUtils);
  }
}
