/*
 * Dagger factory that builds HoleDetailsDataSource from an AdminService and a TimeFormatter
 * supplied through providers. create wraps the two providers. Each get call asks both providers
 * for a value and passes the values to newInstance, which builds a new data source every time with
 * no caching here.
 */
package app.injection;

import app.admin.AdminService;
import app.core.TimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

import sh0.e_2;
import sh0.t_2;
import sh0.u_2;

@e_2
@t_2
@u_2
public final class ServiceFactory implements Factory<HoleDetailsDataSource> {
    public final Provider<AdminService> adminServiceProvider;
    public final Provider<TimeFormatter> dateUtilsProvider;

    public ServiceFactory(Provider<AdminService> adminServiceProvider, Provider<TimeFormatter> dateUtilsProvider) {
        this.adminServiceProvider = adminServiceProvider;
        this.dateUtilsProvider = dateUtilsProvider;
    }

    @Override
    public HoleDetailsDataSource get() {
        return newInstance(adminServiceProvider.get(), dateUtilsProvider.get());
    }

    public static ServiceFactory create(Provider<AdminService> adminServiceProvider, Provider<TimeFormatter> dateUtilsProvider) {
        return new ServiceFactory(adminServiceProvider, dateUtilsProvider);
    }

    /**
     * Direct construction path that skips the providers.
     */
    public static HoleDetailsDataSource newInstance(AdminService adminService, TimeFormatter dateUtils) {
        return new HoleDetailsDataSource(adminService, dateUtils);
    }
}
