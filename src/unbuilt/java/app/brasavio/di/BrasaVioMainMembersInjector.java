/*
 * Sets four fields on an already constructed main view model from injected providers. The
 * constructor, or create, stores one provider per dependency. Each injectMembers call then pulls a
 * value from every provider and assigns it to the matching public field. The assignments mirror
 * those in BrasaVioMainViewModelFactory.get, so both paths leave the same four fields set.
 */
package app.brasavio.di;

import app.analytics.AnalyticsTracker;

import app.inject.MembersInjector;

import app.inject.internal.GeneratedAnnotation;
import app.inject.internal.ProvidesAnnotation;

import app.lifecycle.AppLifecycleObserver;

import app.resources.ResourceProvider;

import app.state2.AppStateHandler;

import com.evsara.admin.presentation.ui.brasavio.main.BrasaVioMainViewModel;

import di.support.Provider;

@ProvidesAnnotation
@GeneratedAnnotation
public final class BrasaVioMainMembersInjector implements MembersInjector<BrasaVioMainViewModel> {

    /**
     * Providers are held rather than resolved, so values are fetched only when injectMembers runs.
     */
    public final Provider<ResourceProvider> resourceProvider;

    public final Provider<AppStateHandler> appStateHandlerProvider;

    public final Provider<AnalyticsTracker> analyticsTrackerProvider;

    public final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

    public BrasaVioMainMembersInjector(
            Provider<ResourceProvider> resourceProvider,
            Provider<AppStateHandler> appStateHandlerProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider,
            Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
        this.resourceProvider = resourceProvider;
        this.appStateHandlerProvider = appStateHandlerProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    }

    public static MembersInjector<BrasaVioMainViewModel> create(
            Provider<ResourceProvider> resourceProvider,
            Provider<AppStateHandler> appStateHandlerProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider,
            Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
        return new BrasaVioMainMembersInjector(resourceProvider, appStateHandlerProvider, analyticsTrackerProvider, appLifecycleObserverProvider);
    }

    @Override
    public void injectMembers(BrasaVioMainViewModel instance) {
        // Each provider's get runs on every call, so whether two view models share a value depends
        // on how that provider is scoped.
        instance.resourceProvider = resourceProvider.get();
        instance.appStateHandler = appStateHandlerProvider.get();
        instance.analyticsTracker = analyticsTrackerProvider.get();
        instance.appLifecycleObserver = appLifecycleObserverProvider.get();
    }
}
