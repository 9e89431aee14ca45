/*
 * Builds a FacilityInfoCacheDataSource from an AdminInfoApi and a TimeFormatter, each taken from
 * its own provider. The constructor or create stores the two providers, and get fetches from both
 * and passes the results to provideClient.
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
public final class ClientFactory implements h_2<FacilityInfoCacheDataSource> {
  public final wq0.c_2<AdminInfoApi> hostServiceProvider;

  public final wq0.c_2<TimeFormatter> dateUtilsProvider;

  public ClientFactory(wq0.c_2<AdminInfoApi> hostServiceProvider,
      wq0.c_2<TimeFormatter> dateUtilsProvider) {
    this.hostServiceProvider = hostServiceProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public FacilityInfoCacheDataSource get() {
    // Both providers are read on every get call, in argument order, so no dependency is held by
    // the factory itself.
    return provideClient(hostServiceProvider.get(), dateUtilsProvider.get());
  }

  public static ClientFactory create(wq0.c_2<AdminInfoApi> hostServiceProvider,
      wq0.c_2<TimeFormatter> dateUtilsProvider) {
    return new ClientFactory(hostServiceProvider, dateUtilsProvider);
  }

  public static FacilityInfoCacheDataSource provideClient(AdminInfoApi hostService,
      TimeFormatter dateUtils) {
    // Because this uses new, each call returns a distinct FacilityInfoCacheDataSource.
    return new FacilityInfoCacheDataSource(hostService, dateUtils);
  }
}
