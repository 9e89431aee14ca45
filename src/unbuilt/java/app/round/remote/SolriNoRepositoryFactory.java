/*
 * Dagger factory that assembles a GpsRepositoryImplementation from nine dependencies, each held as
 * a Provider. Dagger component code calls create once to wire the providers, then calls get
 * whenever an instance is needed. get resolves every provider on that call and passes the results,
 * in constructor order, to newInstance, which calls the constructor directly. No instance is
 * cached here, so each get builds a new repository and may receive new dependencies.
 */
package app.round.remote;

import com.evsara.admin.networkservice.gps.dto.drivingranges.DrivingRangesDto;

import app.cache.datasource.CacheDataSource;
import app.core.JsonStore;
import app.core.TimeFormatter;
import app.golf.dao.SolriNoDao;
import app.golf.dao.HoleDetailsDao;
import app.facility.data.FacilityInfoDao;
import app.injection.HoleDetailsDataSource;
import app.admin.AdminService;
import app.dispatchers.DispatcherProvider;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty ScopeMetadata and QualifierMetadata mark the binding as unscoped and none of its inputs as
 * qualified.
 */
@ScopeMetadata

@QualifierMetadata

@DaggerGenerated
public final class SolriNoRepositoryFactory implements Factory<GpsRepositoryImplementation> {
    /**
     * The fields are public so Dagger component code can read them, and each is resolved only
     * inside get.
     */
    public final Provider<HoleDetailsDao> holeDetailsDaoProvider;

    public final Provider<HoleDetailsDataSource> holeDetailsDataSourceProvider;

    public final Provider<FacilityInfoDao> facilityDaoProvider;

    public final Provider<AdminService> adminServiceProvider;

    public final Provider<SolriNoDao> solriNoDaoProvider;

    public final Provider<CacheDataSource<DrivingRangesDto>> drivingRangesForAdminDataSourceProvider;

    public final Provider<JsonStore> serializerUtilsProvider;

    public final Provider<TimeFormatter> dateUtilsProvider;

    public final Provider<DispatcherProvider> dispatcherProvider;

    /**
     * Only stores the providers; nothing is resolved until get, so building the factory creates no
     * dependencies.
     */
    public SolriNoRepositoryFactory(Provider<HoleDetailsDao> holeDetailsDaoProvider, Provider<HoleDetailsDataSource> holeDetailsDataSourceProvider, Provider<FacilityInfoDao> facilityDaoProvider, Provider<AdminService> adminServiceProvider, Provider<SolriNoDao> solriNoDaoProvider, Provider<CacheDataSource<DrivingRangesDto>> drivingRangesForAdminDataSourceProvider, Provider<JsonStore> serializerUtilsProvider, Provider<TimeFormatter> dateUtilsProvider, Provider<DispatcherProvider> dispatcherProvider) {
        this.holeDetailsDaoProvider = holeDetailsDaoProvider;
        this.holeDetailsDataSourceProvider = holeDetailsDataSourceProvider;
        this.facilityDaoProvider = facilityDaoProvider;
        this.adminServiceProvider = adminServiceProvider;
        this.solriNoDaoProvider = solriNoDaoProvider;
        this.drivingRangesForAdminDataSourceProvider = drivingRangesForAdminDataSourceProvider;
        this.serializerUtilsProvider = serializerUtilsProvider;
        this.dateUtilsProvider = dateUtilsProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override // javax.inject.Provider
    public GpsRepositoryImplementation get() {
        // The nine arguments follow newInstance's parameter order, and since every parameter type
        // differs, a misordered call fails to compile.
        return newInstance(this.holeDetailsDaoProvider.get(), this.holeDetailsDataSourceProvider.get(), this.facilityDaoProvider.get(), this.adminServiceProvider.get(), this.solriNoDaoProvider.get(), this.drivingRangesForAdminDataSourceProvider.get(), this.serializerUtilsProvider.get(), this.dateUtilsProvider.get(), this.dispatcherProvider.get());
    }

    /**
     * Static entry point that component code uses instead of the constructor; it only forwards the
     * providers.
     */
    public static SolriNoRepositoryFactory create(Provider<HoleDetailsDao> holeDetailsDaoProvider, Provider<HoleDetailsDataSource> holeDetailsDataSourceProvider, Provider<FacilityInfoDao> facilityDaoProvider, Provider<AdminService> adminServiceProvider, Provider<SolriNoDao> solriNoDaoProvider, Provider<CacheDataSource<DrivingRangesDto>> drivingRangesForAdminDataSourceProvider, Provider<JsonStore> serializerUtilsProvider, Provider<TimeFormatter> dateUtilsProvider, Provider<DispatcherProvider> dispatcherProvider) {
        return new SolriNoRepositoryFactory(holeDetailsDaoProvider, holeDetailsDataSourceProvider, facilityDaoProvider, adminServiceProvider, solriNoDaoProvider, drivingRangesForAdminDataSourceProvider, serializerUtilsProvider, dateUtilsProvider, dispatcherProvider);
    }

    /**
     * Builds the repository straight from dependencies that are already resolved, bypassing the
     * providers; get uses it, and callers holding the dependencies can use it too.
     */
    public static GpsRepositoryImplementation newInstance(HoleDetailsDao holeDetailsDao, HoleDetailsDataSource holeDetailsDataSource, FacilityInfoDao facilityDao, AdminService adminService, SolriNoDao solriNoDao, CacheDataSource<DrivingRangesDto> drivingRangesForAdminDataSource, JsonStore serializerUtils, TimeFormatter dateUtils, DispatcherProvider dispatcherProvider) {
        return new GpsRepositoryImplementation(holeDetailsDao, holeDetailsDataSource, facilityDao, adminService, solriNoDao, drivingRangesForAdminDataSource, serializerUtils, dateUtils, dispatcherProvider);
    }
}
