/*
 * Dagger factory for VersionRepositoryImpl, assembled from six providers: an API client, version
 * preferences, a cache of version info, a settings store, an analytics tracker and a dispatcher
 * provider. The constructor and create take them in that order, and newInstance takes ready values
 * in the same order. get reads each provider once per call and builds a new repository.
 */
package app.update;

import com.evsara.shared.networkservice.common.api.version.dto.VersionInfoDto;

import app.analytics.AnalyticsTracker;

import app.api.ApiClient;

import app.cache.datasource.CacheDataSource;

import app.dispatch.DispatcherProvider;

import app.prefs.keys.SettingsStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VersionRepositoryFactory implements Factory<VersionRepositoryImpl> {
    public final Provider<ApiClient> apiProvider;
    /**
     * Holds the VersionPreferences, passed second to the repository.
     */
    public final Provider<VersionPreferences> cacheProvider;
    /**
     * Holds the DispatcherProvider, passed last to the repository.
     */
    public final Provider<DispatcherProvider> clockProvider;
    /**
     * Holds the AnalyticsTracker, passed fifth to the repository.
     */
    public final Provider<AnalyticsTracker> dispatcherProvider;
    public final Provider<SettingsStore> prefsProvider;
    /**
     * Holds the version-info cache, passed third to the repository.
     */
    public final Provider<CacheDataSource<VersionInfoDto>> versionProvider;

    public VersionRepositoryFactory(Provider<ApiClient> provider, Provider<VersionPreferences> provider2, Provider<CacheDataSource<VersionInfoDto>> provider3, Provider<SettingsStore> provider4, Provider<AnalyticsTracker> provider5, Provider<DispatcherProvider> provider6) {
        this.apiProvider = provider;
        this.cacheProvider = provider2;
        this.versionProvider = provider3;
        this.prefsProvider = provider4;
        this.dispatcherProvider = provider5;
        this.clockProvider = provider6;
    }

    public static VersionRepositoryFactory create(Provider<ApiClient> provider, Provider<VersionPreferences> provider2, Provider<CacheDataSource<VersionInfoDto>> provider3, Provider<SettingsStore> provider4, Provider<AnalyticsTracker> provider5, Provider<DispatcherProvider> provider6) {
        return new VersionRepositoryFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    public static VersionRepositoryImpl newInstance(ApiClient apiClient, VersionPreferences versionPreferences, CacheDataSource<VersionInfoDto> cacheDataSource, SettingsStore settingsStore, AnalyticsTracker analyticsTracker, DispatcherProvider dispatcherProvider) {
        return new VersionRepositoryImpl(apiClient, versionPreferences, cacheDataSource, settingsStore, analyticsTracker, dispatcherProvider);
    }

    @Override
    public VersionRepositoryImpl get() {
        // Arguments follow the VersionRepositoryImpl constructor order. Match each one by the type
        // its provider holds, because field names such as clockProvider do not name that type.
        return new VersionRepositoryImpl(this.apiProvider.get(), this.cacheProvider.get(), this.versionProvider.get(), this.prefsProvider.get(), this.dispatcherProvider.get(), this.clockProvider.get());
    }
}
