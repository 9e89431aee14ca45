/*
 * Fills the four field dependencies (resources, app state, analytics, lifecycle observer) on an
 * already constructed YardsManualCodeViewModel. This is the same field step as in the factory's
 * get, for objects built without it. Each injectMembers call asks every provider again.
 */
package zennoren;

import com.evsara.admin.presentation.ui.yards.manualcode.YardsManualCodeViewModel;

import app.analytics.AnalyticsTracker;
import app.lifecycle.AppLifecycleObserver;
import app.state2.AppStateHandler;
import di.support.Provider;
import resources.ResourceProvider;
import injection.MembersInjector;
import factories.GeneratedAnnotation;
import factories.QualifierAnnotation;

@QualifierAnnotation
@GeneratedAnnotation
public final class YardsManualCodeViewModelMembersInjector implements MembersInjector<YardsManualCodeViewModel> {
  public final Provider<ResourceProvider> resourceProvider;

  public final Provider<AppStateHandler> appStateHandlerProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  /**
   * Keeps the providers unresolved until injectMembers is called.
   */
  public YardsManualCodeViewModelMembersInjector(Provider<ResourceProvider> resourceProvider,
      Provider<AppStateHandler> appStateHandlerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    this.resourceProvider = resourceProvider;
    this.appStateHandlerProvider = appStateHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
  }

  /**
   * Replaces any values the four fields hold, each time it is called. A null instance fails on the
   * first assignment.
   */
  @Override
  public void injectMembers(YardsManualCodeViewModel instance) {
    // Assigned in the same order as in the factory's get.
    instance.resourceProvider = resourceProvider.get();
    instance.appStateHandler = appStateHandlerProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
    instance.appLifecycleObserver = appLifecycleObserverProvider.get();
  }

  /**
   * Returns the interface type, so callers see only injectMembers.
   */
  public static MembersInjector<YardsManualCodeViewModel> create(
      Provider<ResourceProvider> resourceProvider,
      Provider<AppStateHandler> appStateHandlerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    return new YardsManualCodeViewModelMembersInjector(resourceProvider, appStateHandlerProvider, analyticsTrackerProvider, appLifecycleObserverProvider);
  }
}
