/*
 * Assigns a NewFeedPostViewModel's four dependency fields from four value sources held since
 * construction. Building the injector, directly or via create, only stores the sources. Values are
 * fetched when h is called on a target, which reads each source with get and writes the result
 * straight into the matching public field of the instance.
 */
package app.feed.injection;

import com.evsara.admin.presentation.ui.feed.post.NewFeedPostViewModel;

import app.analytics.AnalyticsTracker;
import app.lifecycle.AppLifecycleObserver;
import app.state2.AppStateHandler;
import mg0.g_2;
import inject.ResourceProvider;
import sh0.e_2;
import sh0.t_2;

@e_2
@t_2
public final class NewFeedPostViewModelInjector implements g_2<NewFeedPostViewModel> {
    /**
     * Kept public and final, so each source stays fixed for the injector's lifetime.
     */
    public final wq0.c_2<ResourceProvider> resourceProvider;

    public final wq0.c_2<AppStateHandler> appStateHandlerProvider;

    public final wq0.c_2<AnalyticsTracker> analyticsTrackerProvider;

    public final wq0.c_2<AppLifecycleObserver> appLifecycleObserverProvider;

    /**
     * Stores the sources without a null check, so a null one surfaces as a NullPointerException
     * only when h runs.
     */
    public NewFeedPostViewModelInjector(wq0.c_2<ResourceProvider> resourceProvider,
            wq0.c_2<AppStateHandler> appStateHandlerProvider,
            wq0.c_2<AnalyticsTracker> analyticsTrackerProvider,
            wq0.c_2<AppLifecycleObserver> appLifecycleObserverProvider) {
        this.resourceProvider = resourceProvider;
        this.appStateHandlerProvider = appStateHandlerProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    }

    /**
     * Static entry point returning the interface type; it just wraps the four providers without
     * resolving any of them yet.
     */
    public static g_2<NewFeedPostViewModel> create(
            wq0.c_2<ResourceProvider> resourceProvider,
            wq0.c_2<AppStateHandler> appStateHandlerProvider,
            wq0.c_2<AnalyticsTracker> analyticsTrackerProvider,
            wq0.c_2<AppLifecycleObserver> appLifecycleObserverProvider) {
        return new NewFeedPostViewModelInjector(resourceProvider, appStateHandlerProvider, analyticsTrackerProvider, appLifecycleObserverProvider);
    }

    /**
     * Overwrites the target's current values in this fixed order. If one get throws, the fields
     * before it are already replaced and those after it keep their old values.
     */
    @Override
    public void h(NewFeedPostViewModel instance) {
        // Each call pulls a fresh value from its provider, so injecting twice may assign new
        // instances unless the provider itself caches.
        instance.resourceProvider = resourceProvider.get();
        instance.appStateHandler = appStateHandlerProvider.get();
        instance.analyticsTracker = analyticsTrackerProvider.get();
        instance.appLifecycleObserver = appLifecycleObserverProvider.get();
    }
}
