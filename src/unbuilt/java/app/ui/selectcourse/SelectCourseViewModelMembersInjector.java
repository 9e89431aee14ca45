/*
 * Fills the four injected fields of an existing SelectCourseViewModel from its providers. create
 * builds the injector. h writes the resource, app state, analytics and lifecycle values in that
 * order, calling get() on each provider every time it runs, so injecting the same view model twice
 * fetches new values. The same four assignments appear in SelectCourseViewModelFactory.get.
 */
package app.ui.selectcourse;

import com.evsara.admin.presentation.ui.gps.selectcourse.SelectCourseViewModel;

import resources.ResourceProvider;

import app.analytics.AnalyticsTracker;
import app.lifecycle.AppLifecycleObserver;
import app.state2.AppStateHandler;

import mg0.g_2;

import sh0.t_2;

@sh0.e_2
@t_2
public final class SelectCourseViewModelMembersInjector implements g_2<SelectCourseViewModel> {
    public final wq0.c_2<AnalyticsTracker> analyticsTrackerProvider;
    public final wq0.c_2<AppLifecycleObserver> appLifecycleObserverProvider;
    public final wq0.c_2<AppStateHandler> appStateHandlerProvider;
    public final wq0.c_2<ResourceProvider> resourceProvider;

    /**
     * The parameter order differs from the field declaration order; create passes its arguments
     * through in this same parameter order.
     */
    public SelectCourseViewModelMembersInjector(wq0.c_2<ResourceProvider> resourceProvider, wq0.c_2<AppStateHandler> appStateHandlerProvider, wq0.c_2<AnalyticsTracker> analyticsTrackerProvider, wq0.c_2<AppLifecycleObserver> appLifecycleObserverProvider) {
        this.resourceProvider = resourceProvider;
        this.appStateHandlerProvider = appStateHandlerProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    }

    @Override
    public void h(SelectCourseViewModel instance) {
        instance.resourceProvider = this.resourceProvider.get();
        instance.appStateHandler = this.appStateHandlerProvider.get();
        instance.analyticsTracker = this.analyticsTrackerProvider.get();
        instance.appLifecycleObserver = this.appLifecycleObserverProvider.get();
    }

    public static g_2<SelectCourseViewModel> create(wq0.c_2<ResourceProvider> resourceProvider, wq0.c_2<AppStateHandler> appStateHandlerProvider, wq0.c_2<AnalyticsTracker> analyticsTrackerProvider, wq0.c_2<AppLifecycleObserver> appLifecycleObserverProvider) {
        return new SelectCourseViewModelMembersInjector(resourceProvider, appStateHandlerProvider, analyticsTrackerProvider, appLifecycleObserverProvider);
    }
}
