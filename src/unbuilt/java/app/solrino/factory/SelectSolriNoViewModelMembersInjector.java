/*
 * Fills the four field-injected dependencies of an existing SelectSolriNoViewModel. The
 * constructor or create stores one provider per field, and injectMembers pulls a value from each
 * provider and writes it into the instance. It touches nothing passed through the view model's
 * constructor, so it works on objects that are already built.
 */
package app.solrino.factory;

import com.evsara.admin.presentation.ui.gps.selectdrivingrange.SelectSolriNoViewModel;

import javax.inject.Provider;

import app.analytics.AnalyticsTracker;
import app.lifecycle.AppLifecycleObserver;
import app.state2.AppStateHandler;

import resource.ResourceProvider;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SelectSolriNoViewModelMembersInjector implements MembersInjector<SelectSolriNoViewModel> {
  public final Provider<ResourceProvider> resourceProvider;

  public final Provider<AppStateHandler> appStateHandlerProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  public SelectSolriNoViewModelMembersInjector(Provider<ResourceProvider> resourceProvider,
      Provider<AppStateHandler> appStateHandlerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    this.resourceProvider = resourceProvider;
    this.appStateHandlerProvider = appStateHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
  }

  /**
   * Returns the interface type, so callers see only MembersInjector, and a new injector is built
   * on each call.
   */
  public static MembersInjector<SelectSolriNoViewModel> create(
      Provider<ResourceProvider> resourceProvider, Provider<AppStateHandler> appStateHandlerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    return new SelectSolriNoViewModelMembersInjector(resourceProvider, appStateHandlerProvider, analyticsTrackerProvider, appLifecycleObserverProvider);
  }

  @Override
  public void injectMembers(SelectSolriNoViewModel instance) {
    // Each call overwrites all four fields with fresh provider values, so injecting the same
    // instance twice replaces whatever the first call set.
    instance.resourceProvider = resourceProvider.get();
    instance.appStateHandler = appStateHandlerProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
    instance.appLifecycleObserver = appLifecycleObserverProvider.get();
  }
}
