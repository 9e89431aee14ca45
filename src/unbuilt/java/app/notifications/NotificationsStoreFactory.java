/*
 * Dagger factory that builds a NotificationsResource from four injected providers: a session
 * source, a cached notifications data source, a clock and a time formatter. create only wraps the
 * providers. get pulls one value from each provider and passes them in constructor order, and
 * newInstance does the same with values already in hand. No scope is recorded, so each get call
 * yields a new resource.
 */
package app.notifications;

import com.evsara.shared.networkservice.api.notifications.dto.NotificationsDto;

import app.cache.datasource.FacilityCacheDataSource;

import app.clock.Clock;

import app.core.TimeFormatter;

import app.session.SessionSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NotificationsStoreFactory implements Factory<NotificationsResource> {
    /**
     * Supplies the TimeFormatter, which is the fourth resource argument.
     */
    public final Provider<TimeFormatter> apiProvider;
    public final Provider<Clock> clockProvider;
    public final Provider<FacilityCacheDataSource<NotificationsDto>> notificationsProvider;
    public final Provider<SessionSource> sessionProvider;

    public NotificationsStoreFactory(Provider<SessionSource> provider, Provider<FacilityCacheDataSource<NotificationsDto>> provider2, Provider<Clock> provider3, Provider<TimeFormatter> provider4) {
        this.sessionProvider = provider;
        this.notificationsProvider = provider2;
        this.clockProvider = provider3;
        this.apiProvider = provider4;
    }

    public static NotificationsStoreFactory create(Provider<SessionSource> provider, Provider<FacilityCacheDataSource<NotificationsDto>> provider2, Provider<Clock> provider3, Provider<TimeFormatter> provider4) {
        return new NotificationsStoreFactory(provider, provider2, provider3, provider4);
    }

    public static NotificationsResource newInstance(SessionSource sessionSource, FacilityCacheDataSource<NotificationsDto> facilityCacheDataSource, Clock clock, TimeFormatter timeFormatter) {
        return new NotificationsResource(sessionSource, facilityCacheDataSource, clock, timeFormatter);
    }

    @Override
    public NotificationsResource get() {
        // Every provider is asked again on each call, so whether dependencies are shared depends
        // on how those providers are bound.
        return new NotificationsResource(this.sessionProvider.get(), this.notificationsProvider.get(), this.clockProvider.get(), this.apiProvider.get());
    }
}
