/*
 * Assigns the four field dependencies (resources, app state, analytics, lifecycle observer) to a
 * SetGreensLocationsViewModel that already exists. It performs the same field step as the
 * factory's get, for objects constructed without it. Each injectMembers call asks every provider
 * again rather than reusing earlier results.
 */
package valbemex;

import com.evsara.admin.presentation.ui.gps.greens.SetGreensLocationsViewModel;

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
public final class SetGreensLocationsViewModelMembersInjector implements MembersInjector<SetGreensLocationsViewModel> {
  public final Provider<ResourceProvider> resourceProvider;

  public final Provider<AppStateHandler> appStateHandlerProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public SetGreensLocationsViewModelMembersInjector(Provider<ResourceProvider> resourceProvider,
      Provider<AppStateHandler> appStateHandlerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    this.resourceProvider = resourceProvider;
    this.appStateHandlerProvider = appStateHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
  }

  /**
   * Overwrites whatever the four fields already hold. A second call replaces them with whatever
   * the providers return at that time. The instance must not be null, because the first assignment
   * dereferences it.
   */
  @Override
  public void injectMembers(SetGreensLocationsViewModel instance) {
    // The order matches the factory's get, so both paths resolve the field dependencies in the
    // same sequence.
    instance.resourceProvider = resourceProvider.get();
    instance.appStateHandler = appStateHandlerProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
    instance.appLifecycleObserver = appLifecycleObserverProvider.get();
  }

  /**
   * Declared to return the MembersInjector interface, so callers depend only on injectMembers and
   * not on this concrete class.
   */
  public static MembersInjector<SetGreensLocationsViewModel> create(
      Provider<ResourceProvider> resourceProvider,
      Provider<AppStateHandler> appStateHandlerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    return new SetGreensLocationsViewModelMembersInjector(resourceProvider, appStateHandlerProvider, analyticsTrackerProvider, appLifecycleObserverProvider);
  }
}
