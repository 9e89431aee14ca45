/*
 * Fills HomeViewModel's four post-construction fields from injected providers. h assigns the
 * resource provider, app state handler, analytics tracker and lifecycle observer in that order,
 * matching the assignments HomeViewModelFactory.get makes after construction. An instance built
 * with HomeViewModelFactory.newInstance alone can be completed by passing it here.
 */
package ui.home;

import com.evsara.admin.presentation.ui.home.HomeViewModel;

import mg0.g_2;

import sh0.t_2;

import di.support.c_2;

import inject.ResourceProvider;
import app.state2.AppStateHandler;
import app.analytics.AnalyticsTracker;
import app.lifecycle.AppLifecycleObserver;

@sh0.e_2
@t_2
public final class HomeViewModelMembersInjector implements g_2<HomeViewModel> {
  /**
   * The providers are held unresolved, and each call to h asks them again for a value.
   */
  public final c_2<ResourceProvider> resourceProvider;

  public final c_2<AppStateHandler> appStateHandlerProvider;

  public final c_2<AnalyticsTracker> analyticsTrackerProvider;

  public final c_2<AppLifecycleObserver> appLifecycleObserverProvider;

  public HomeViewModelMembersInjector(c_2<ResourceProvider> resourceProvider,
      c_2<AppStateHandler> appStateHandlerProvider,
      c_2<AnalyticsTracker> analyticsTrackerProvider,
      c_2<AppLifecycleObserver> appLifecycleObserverProvider) {
    this.resourceProvider = resourceProvider;
    this.appStateHandlerProvider = appStateHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
  }

  /**
   * Returns a new injector on every call. Unlike HomeViewModelKeySetFactory.create, there is no
   * shared instance.
   */
  public static g_2<HomeViewModel> create(
      c_2<ResourceProvider> resourceProvider,
      c_2<AppStateHandler> appStateHandlerProvider,
      c_2<AnalyticsTracker> analyticsTrackerProvider,
      c_2<AppLifecycleObserver> appLifecycleObserverProvider) {
    return new HomeViewModelMembersInjector(resourceProvider, appStateHandlerProvider, analyticsTrackerProvider, appLifecycleObserverProvider);
  }

  @Override
  public void h(HomeViewModel instance) {
    // Overwrites whatever these fields already hold, so calling h twice on one instance replaces
    // all four with the providers' latest values.
    instance.resourceProvider = resourceProvider.get();
    instance.appStateHandler = appStateHandlerProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
    instance.appLifecycleObserver = appLifecycleObserverProvider.get();
  }
}
