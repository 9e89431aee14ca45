/*
 * Fills the four injectable fields of an existing driving-ranges view model from providers. These
 * are the same assignments the factory's get() makes after construction. Each injectMembers() call
 * fetches a new value from every provider and overwrites whatever the fields held before.
 */
package app.di.drivingranges;

import com.evsara.admin.presentation.ui.gps.drivingranges.SetDrivingRangesViewModel;

import app.analytics.AnalyticsTracker;
import app.lifecycle.AppLifecycleObserver;
import app.state2.AppStateHandler;

import javax.inject.Provider;

import resources.ResourceProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DrivingRangesViewModelMembersInjector implements MembersInjector<SetDrivingRangesViewModel> {
  /**
   * The providers are stored, not resolved, so nothing is fetched until injectMembers runs.
   */
  public final Provider<ResourceProvider> resourceProvider;

  public final Provider<AppStateHandler> appStateHandlerProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  public DrivingRangesViewModelMembersInjector(Provider<ResourceProvider> resourceProvider,
      Provider<AppStateHandler> appStateHandlerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    this.resourceProvider = resourceProvider;
    this.appStateHandlerProvider = appStateHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
  }

  @Override
  public void injectMembers(SetDrivingRangesViewModel instance) {
    // Assignments follow field declaration order. If a provider throws, injection stops midway and
    // the later fields keep their previous values.
    instance.resourceProvider = resourceProvider.get();
    instance.appStateHandler = appStateHandlerProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
    instance.appLifecycleObserver = appLifecycleObserverProvider.get();
  }

  /**
   * Returned as a MembersInjector so callers depend only on that interface. Creating it performs
   * no injection.
   */
  public static MembersInjector<SetDrivingRangesViewModel> create(
      Provider<ResourceProvider> resourceProvider,
      Provider<AppStateHandler> appStateHandlerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    return new DrivingRangesViewModelMembersInjector(resourceProvider, appStateHandlerProvider, analyticsTrackerProvider, appLifecycleObserverProvider);
  }
}
