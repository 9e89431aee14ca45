/*
 * Injects four dependencies into public fields of an existing SelectGiveawayViewModel, matching
 * the assignments the factory makes after construction. The four sources are stored when the
 * injector is built, create() builds an injector from them, and h() reads each source once per
 * call and writes the result into the given instance.
 */
package app.giveaway;

import app.analytics.AnalyticsTracker;

import app.lifecycle.AppLifecycleObserver;

import app.state2.AppStateHandler;

import com.evsara.admin.presentation.ui.feed.giveaway.SelectGiveawayViewModel;

import mg0.g_2;

import resources.ResourceProvider;

import sh0.t_2;

@sh0.e_2
@t_2
public final class SelectGiveawayViewModelMembersInjector implements g_2<SelectGiveawayViewModel> {
  public final wq0.c_2<ResourceProvider> resourceProvider;

  public final wq0.c_2<AppStateHandler> appStateHandlerProvider;

  public final wq0.c_2<AnalyticsTracker> analyticsTrackerProvider;

  public final wq0.c_2<AppLifecycleObserver> appLifecycleObserverProvider;

  public SelectGiveawayViewModelMembersInjector(wq0.c_2<ResourceProvider> resourceProvider,
      wq0.c_2<AppStateHandler> appStateHandlerProvider,
      wq0.c_2<AnalyticsTracker> analyticsTrackerProvider,
      wq0.c_2<AppLifecycleObserver> appLifecycleObserverProvider) {
    this.resourceProvider = resourceProvider;
    this.appStateHandlerProvider = appStateHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
  }

  /**
   * Returns the injector typed as g_2 rather than as this class; no source is read until h() is
   * called.
   */
  public static g_2<SelectGiveawayViewModel> create(
      wq0.c_2<ResourceProvider> resourceProvider, wq0.c_2<AppStateHandler> appStateHandlerProvider,
      wq0.c_2<AnalyticsTracker> analyticsTrackerProvider,
      wq0.c_2<AppLifecycleObserver> appLifecycleObserverProvider) {
    return new SelectGiveawayViewModelMembersInjector(resourceProvider, appStateHandlerProvider, analyticsTrackerProvider, appLifecycleObserverProvider);
  }

  @Override
  public void h(SelectGiveawayViewModel instance) {
    instance.resourceProvider = resourceProvider.get();
    instance.appStateHandler = appStateHandlerProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
    instance.appLifecycleObserver = appLifecycleObserverProvider.get();
  }
}
