/*
 * Writes four dependencies into the public fields of an existing ScanYardsOrderViewModel. The
 * constructor, or create, stores one c_2 provider per field. h then resolves each provider and
 * assigns the values to resourceProvider, appStateHandler, analyticsTracker and
 * appLifecycleObserver. These are the same four assignments the view model factory makes in get().
 */
package yards.scan;

import com.evsara.admin.presentation.ui.yards.scan.ScanYardsOrderViewModel;

import mg0.g_2;

import sh0.e_2;
import sh0.t_2;

import app.analytics.AnalyticsTracker;
import app.lifecycle.AppLifecycleObserver;
import app.state2.AppStateHandler;
import inject.ResourceProvider;
import di.support.c_2;

@e_2
@t_2
public final class ScanYardsOrderViewModel_MembersInjector implements g_2<ScanYardsOrderViewModel> {
  public final c_2<ResourceProvider> resourceProvider;

  public final c_2<AppStateHandler> appStateHandlerProvider;

  public final c_2<AnalyticsTracker> analyticsTrackerProvider;

  public final c_2<AppLifecycleObserver> appLifecycleObserverProvider;

  public ScanYardsOrderViewModel_MembersInjector(c_2<ResourceProvider> resourceProvider,
      c_2<AppStateHandler> appStateHandlerProvider,
      c_2<AnalyticsTracker> analyticsTrackerProvider,
      c_2<AppLifecycleObserver> appLifecycleObserverProvider) {
    this.resourceProvider = resourceProvider;
    this.appStateHandlerProvider = appStateHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
  }

  public static g_2<ScanYardsOrderViewModel> create(
      c_2<ResourceProvider> resourceProvider,
      c_2<AppStateHandler> appStateHandlerProvider,
      c_2<AnalyticsTracker> analyticsTrackerProvider,
      c_2<AppLifecycleObserver> appLifecycleObserverProvider) {
    return new ScanYardsOrderViewModel_MembersInjector(resourceProvider, appStateHandlerProvider, analyticsTrackerProvider, appLifecycleObserverProvider);
  }

  /**
   * Does not create the instance and only overwrites the four fields. Every call resolves each
   * provider again, so calling it twice can replace values set by the first call.
   */
  @Override
  public void h(ScanYardsOrderViewModel instance) {
    instance.resourceProvider = resourceProvider.get();
    instance.appStateHandler = appStateHandlerProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
    instance.appLifecycleObserver = appLifecycleObserverProvider.get();
  }
}
