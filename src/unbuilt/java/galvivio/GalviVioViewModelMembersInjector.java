/*
 * Stores four source objects and waits until h is given a GalviVioViewModel. It then takes one
 * value from each source and assigns it to the matching public field of that object. The
 * constructor and the static create only keep references, so nothing is fetched before h runs. The
 * class does not build the view model and does not check the instance passed in.
 */
package galvivio;

import com.evsara.admin.presentation.ui.gps.menu.GalviVioViewModel;

import inject.ResourceProvider;

import app.analytics.AnalyticsTracker;
import app.lifecycle.AppLifecycleObserver;
import app.state2.AppStateHandler;

import mg0.g_2;

import sh0.e_2;
import sh0.t_2;

import di.support.c_2;

/**
 * Sets the four field dependencies on an existing GalviVioViewModel. The constructor arguments are
 * not its concern.
 */
@e_2
@t_2
public final class GalviVioViewModelMembersInjector implements g_2<GalviVioViewModel> {
    public final c_2<ResourceProvider> resourceProvider;

    public final c_2<AppStateHandler> appStateHandlerProvider;

    public final c_2<AnalyticsTracker> analyticsTrackerProvider;

    public final c_2<AppLifecycleObserver> appLifecycleObserverProvider;

    public GalviVioViewModelMembersInjector(c_2<ResourceProvider> resourceProvider,
                                           c_2<AppStateHandler> appStateHandlerProvider,
                                           c_2<AnalyticsTracker> analyticsTrackerProvider,
                                           c_2<AppLifecycleObserver> appLifecycleObserverProvider) {
        this.resourceProvider = resourceProvider;
        this.appStateHandlerProvider = appStateHandlerProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    }

    /**
     * This does the same as the constructor, but returns the object typed as the g_2 interface
     * rather than this class.
     */
    public static g_2<GalviVioViewModel> create(c_2<ResourceProvider> resourceProvider,
                                               c_2<AppStateHandler> appStateHandlerProvider,
                                               c_2<AnalyticsTracker> analyticsTrackerProvider,
                                               c_2<AppLifecycleObserver> appLifecycleObserverProvider) {
        return new GalviVioViewModelMembersInjector(resourceProvider, appStateHandlerProvider, analyticsTrackerProvider, appLifecycleObserverProvider);
    }

    /**
     * Overwrites all four fields with freshly fetched values on every call. The set of fields and
     * their order match GalviVioViewModelFactory.get.
     */
    @Override
    public void h(GalviVioViewModel instance) {
        // A null instance ends in a NullPointerException on this assignment. If a later source's
        // get throws, the fields already assigned keep their new values and the rest keep their
        // old ones.
        instance.resourceProvider = resourceProvider.get();
        instance.appStateHandler = appStateHandlerProvider.get();
        instance.analyticsTracker = analyticsTrackerProvider.get();
        instance.appLifecycleObserver = appLifecycleObserverProvider.get();
    }
}
