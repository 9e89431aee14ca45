/*
 * Fills four fields of an existing PersonalDetailsViewModel from stored c_2 objects. h assigns the
 * resource provider, app state handler, analytics tracker and lifecycle observer, the same way the
 * factory's get() does after construction. The account repository is left alone here because it
 * goes through the view model's constructor.
 */
package app.ui.personaldetails;

import com.evsara.admin.presentation.ui.account.personal.PersonalDetailsViewModel;

import mg0.g_2;

import sh0.t_2;

import di.support.c_2;

import inject.ResourceProvider;

import app.state2.AppStateHandler;

import app.analytics.AnalyticsTracker;

import app.lifecycle.AppLifecycleObserver;

@sh0.e_2
@t_2
public final class PersonalDetailsViewModelMembersInjector implements g_2<PersonalDetailsViewModel> {
  public final c_2<ResourceProvider> resourceProvider;

  public final c_2<AppStateHandler> appStateHandlerProvider;

  public final c_2<AnalyticsTracker> analyticsTrackerProvider;

  public final c_2<AppLifecycleObserver> appLifecycleObserverProvider;

  public PersonalDetailsViewModelMembersInjector(c_2<ResourceProvider> resourceProvider,
      c_2<AppStateHandler> appStateHandlerProvider,
      c_2<AnalyticsTracker> analyticsTrackerProvider,
      c_2<AppLifecycleObserver> appLifecycleObserverProvider) {
    this.resourceProvider = resourceProvider;
    this.appStateHandlerProvider = appStateHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
  }

  /**
   * The instance must be non-null. Fields that are already set on it are overwritten with fresh
   * get() results on every call.
   */
  @Override
  public void h(PersonalDetailsViewModel instance) {
    instance.resourceProvider = resourceProvider.get();
    instance.appStateHandler = appStateHandlerProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
    instance.appLifecycleObserver = appLifecycleObserverProvider.get();
  }

  /**
   * Returns a new injector on every call, typed as g_2 rather than as this class.
   */
  public static g_2<PersonalDetailsViewModel> create(
      c_2<ResourceProvider> resourceProvider,
      c_2<AppStateHandler> appStateHandlerProvider,
      c_2<AnalyticsTracker> analyticsTrackerProvider,
      c_2<AppLifecycleObserver> appLifecycleObserverProvider) {
    return new PersonalDetailsViewModelMembersInjector(resourceProvider, appStateHandlerProvider, analyticsTrackerProvider, appLifecycleObserverProvider);
  }
}
