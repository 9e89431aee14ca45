/*
 * Dagger-generated factory that builds RemoteConfigRepositoryImpl from three injected providers.
 * It is created through create or the constructor. get() then resolves a SummaryDto, a JsonStore
 * and a DispatcherProvider and passes them to the repository constructor. newInstance does the
 * same with values already in hand. Each get() call constructs a new repository.
 */
package app.profile;

import app.core.JsonStore;

import dispatchers.DispatcherProvider;

import app.resources2.SummaryDto;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProfileStateFactory implements Factory<RemoteConfigRepositoryImpl> {
    public final Provider<SummaryDto> apiProvider;
    public final Provider<JsonStore> analyticsProvider;
    /**
     * The field names do not match their types: apiProvider supplies SummaryDto, analyticsProvider
     * supplies JsonStore and clockProvider supplies DispatcherProvider.
     */
    public final Provider<DispatcherProvider> clockProvider;

    /**
     * The providers are only stored here; none of them is resolved until get() is called.
     */
    public ProfileStateFactory(Provider<SummaryDto> provider, Provider<JsonStore> provider2, Provider<DispatcherProvider> provider3) {
        this.apiProvider = provider;
        this.analyticsProvider = provider2;
        this.clockProvider = provider3;
    }

    /**
     * Argument order must stay SummaryDto, JsonStore, DispatcherProvider, matching the repository
     * constructor.
     */
    public static ProfileStateFactory create(Provider<SummaryDto> provider, Provider<JsonStore> provider2, Provider<DispatcherProvider> provider3) {
        return new ProfileStateFactory(provider, provider2, provider3);
    }

    /**
     * Builds the repository straight from resolved values without touching any provider, so it
     * needs no factory instance.
     */
    public static RemoteConfigRepositoryImpl newInstance(SummaryDto summaryDto, JsonStore jsonStore, DispatcherProvider dispatcherProvider) {
        return new RemoteConfigRepositoryImpl(summaryDto, jsonStore, dispatcherProvider);
    }

    @Override
    public RemoteConfigRepositoryImpl get() {
        // Each dependency is fetched from its provider on every call, in constructor order.
        return new RemoteConfigRepositoryImpl(this.apiProvider.get(), this.analyticsProvider.get(), this.clockProvider.get());
    }
}
