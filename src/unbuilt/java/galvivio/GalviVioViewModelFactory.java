/*
 * Stores eight source objects and fetches nothing until get is called. Each get call takes one
 * value from every source. The first four values go to the GalviVioViewModel constructor through
 * newInstance; the other four are assigned to public fields of the new object afterwards. The
 * constructor and the static create only keep references, so a source that is null or failing is
 * noticed only when get runs. GalviVioViewModelMembersInjector assigns the same four fields, so
 * any change to the field set must be made in both classes.
 */
package galvivio;

import androidx.lifecycle.SavedStateHandle;

import app.analytics.AnalyticsTracker;
import app.info.InfoService;
import app.lifecycle.AppLifecycleObserver;
import app.round.remote.RoundApi;
import app.state2.AppStateHandler;

import com.evsara.admin.presentation.ui.gps.menu.GalviVioViewModel;

import inject.ResourceProvider;

import sh0.e_2;
import sh0.h_2;
import sh0.t_2;
import sh0.u_2;

import di.support.c_2;

/**
 * Builds GalviVioViewModel in two phases: constructor arguments first, then four fields.
 */
@e_2
@t_2
@u_2
public final class GalviVioViewModelFactory implements h_2<GalviVioViewModel> {
    public final c_2<SavedStateHandle> savedStateHandleProvider;

    public final c_2<InfoService> hostRepositoryProvider;

    public final c_2<RoundApi> gpsRepositoryProvider;

    /**
     * This ResourceProvider source feeds the constructor.
     */
    public final c_2<ResourceProvider> internalResourceProvider;

    /**
     * This second ResourceProvider source is separate from internalResourceProvider and is
     * assigned to the field, so the two can supply different objects.
     */
    public final c_2<ResourceProvider> resourceProvider;

    public final c_2<AppStateHandler> appStateHandlerProvider;

    public final c_2<AnalyticsTracker> analyticsTrackerProvider;

    public final c_2<AppLifecycleObserver> appLifecycleObserverProvider;

    public GalviVioViewModelFactory(c_2<SavedStateHandle> savedStateHandleProvider,
                                   c_2<InfoService> hostRepositoryProvider,
                                   c_2<RoundApi> gpsRepositoryProvider,
                                   c_2<ResourceProvider> internalResourceProvider,
                                   c_2<ResourceProvider> resourceProvider,
                                   c_2<AppStateHandler> appStateHandlerProvider,
                                   c_2<AnalyticsTracker> analyticsTrackerProvider,
                                   c_2<AppLifecycleObserver> appLifecycleObserverProvider) {
        // Nothing is checked or fetched here; every argument is kept as given.
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.hostRepositoryProvider = hostRepositoryProvider;
        this.gpsRepositoryProvider = gpsRepositoryProvider;
        this.internalResourceProvider = internalResourceProvider;
        this.resourceProvider = resourceProvider;
        this.appStateHandlerProvider = appStateHandlerProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    }

    @Override
    public GalviVioViewModel get() {
        // The four constructor values are fetched in argument order, before any field value.
        // Whether repeated get calls receive fresh objects depends on what each source returns.
        GalviVioViewModel instance = newInstance(savedStateHandleProvider.get(), hostRepositoryProvider.get(), gpsRepositoryProvider.get(), internalResourceProvider.get());
        // The fields are assigned only after the constructor has returned. If one of the following
        // get calls throws, the instance is never returned, and the caller gets the exception
        // instead.
        instance.resourceProvider = resourceProvider.get();
        instance.appStateHandler = appStateHandlerProvider.get();
        instance.analyticsTracker = analyticsTrackerProvider.get();
        instance.appLifecycleObserver = appLifecycleObserverProvider.get();
        return instance;
    }

    public static GalviVioViewModelFactory create(c_2<SavedStateHandle> savedStateHandleProvider,
                                                 c_2<InfoService> hostRepositoryProvider,
                                                 c_2<RoundApi> gpsRepositoryProvider,
                                                 c_2<ResourceProvider> internalResourceProvider,
                                                 c_2<ResourceProvider> resourceProvider,
                                                 c_2<AppStateHandler> appStateHandlerProvider,
                                                 c_2<AnalyticsTracker> analyticsTrackerProvider,
                                                 c_2<AppLifecycleObserver> appLifecycleObserverProvider) {
        // This does the same as calling the constructor directly; it only stores the eight
        // sources.
        return new GalviVioViewModelFactory(savedStateHandleProvider, hostRepositoryProvider, gpsRepositoryProvider, internalResourceProvider, resourceProvider, appStateHandlerProvider, analyticsTrackerProvider, appLifecycleObserverProvider);
    }

    /**
     * This builds only the constructor part of the object and leaves the four fields as the
     * constructor left them. A fully populated object needs get, or this call followed by the
     * members injector.
     */
    public static GalviVioViewModel newInstance(SavedStateHandle savedStateHandle, InfoService hostRepository, RoundApi gpsRepository, ResourceProvider internalResourceProvider) {
        return new GalviVioViewModel(savedStateHandle, hostRepository, gpsRepository, internalResourceProvider);
    }
}
