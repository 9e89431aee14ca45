/*
 * Implements g_2 for FeedScheduledTabViewModel by holding four c_2 handles, one for each of
 * ResourceProvider, AppStateHandler, AnalyticsTracker and AppLifecycleObserver. Construction only
 * stores the handles; nothing is read from them until h runs. The static create passes its four
 * arguments straight to the constructor. h then writes one value from each handle into the
 * matching public field of the view model it is given.
 */
package app.feed.di;

import app.analytics.AnalyticsTracker;
import app.lifecycle.AppLifecycleObserver;
import app.resources.ResourceProvider;
import app.state2.AppStateHandler;
import com.evsara.admin.presentation.ui.feed.main.tab.FeedScheduledTabViewModel;
import mg0.g_2;
import sh0.e_2;
import sh0.t_2;
import di.support.c_2;

@e_2
@t_2
public final class ScheduledTabViewModelInjector implements g_2<FeedScheduledTabViewModel> {
  public final c_2<ResourceProvider> resourceProvider;

  public final c_2<AppStateHandler> appStateHandlerProvider;

  public final c_2<AnalyticsTracker> analyticsTrackerProvider;

  public final c_2<AppLifecycleObserver> appLifecycleObserverProvider;

  public ScheduledTabViewModelInjector(c_2<ResourceProvider> resourceProvider,
      c_2<AppStateHandler> appStateHandlerProvider,
      c_2<AnalyticsTracker> analyticsTrackerProvider,
      c_2<AppLifecycleObserver> appLifecycleObserverProvider) {
    this.resourceProvider = resourceProvider;
    this.appStateHandlerProvider = appStateHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
  }

  public static g_2<FeedScheduledTabViewModel> create(c_2<ResourceProvider> resourceProvider,
      c_2<AppStateHandler> appStateHandlerProvider,
      c_2<AnalyticsTracker> analyticsTrackerProvider,
      c_2<AppLifecycleObserver> appLifecycleObserverProvider) {
    return new ScheduledTabViewModelInjector(resourceProvider, appStateHandlerProvider,
        analyticsTrackerProvider, appLifecycleObserverProvider);
  }

  @Override
  public void h(FeedScheduledTabViewModel instance) {
    // Every call to h invokes get on each of the four handles in turn and overwrites the field
    // even if it is already set, so the view model must expose these four fields as assignable.
    instance.resourceProvider = resourceProvider.get();
    instance.appStateHandler = appStateHandlerProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
    instance.appLifecycleObserver = appLifecycleObserverProvider.get();
  }
}
