/*
 * Builds SelectGiveawayViewModel instances for dependency injection from seven dependency sources
 * held in fields. get() pulls three of them into the constructor and then assigns the other four
 * to public fields of the new view model, so those four are not available while the constructor
 * runs. create() wraps the given sources in a new factory, and newInstance() builds a view model
 * from already-resolved values without any of the four field assignments.
 */
package app.giveaway;

import app.analytics.AnalyticsTracker;

import app.lifecycle.AppLifecycleObserver;

import app.state2.AppStateHandler;

import com.evsara.admin.presentation.ui.feed.giveaway.SelectGiveawayViewModel;

import feed.repository.FeedRepositoryProvider;

import giveawayselection.SelectGiveawayDataHolder;

import host.HostContextDataHolder;

import resources.ResourceProvider;

import sh0.h_2;
import sh0.t_2;
import sh0.u_2;

@sh0.e_2
@t_2
@u_2
public final class SelectGiveawayViewModelFactory implements h_2<SelectGiveawayViewModel> {
  /**
   * Sources are stored as given and read on each get() call, which asks every source for a value
   * again rather than keeping one from an earlier call.
   */
  public final wq0.c_2<FeedRepositoryProvider> feedRepositoryProvider;

  public final wq0.c_2<HostContextDataHolder> hostContextDataHolderProvider;

  public final wq0.c_2<SelectGiveawayDataHolder> selectGiveawayDataHolderProvider;

  public final wq0.c_2<ResourceProvider> resourceProvider;

  public final wq0.c_2<AppStateHandler> appStateHandlerProvider;

  public final wq0.c_2<AnalyticsTracker> analyticsTrackerProvider;

  public final wq0.c_2<AppLifecycleObserver> appLifecycleObserverProvider;

  public SelectGiveawayViewModelFactory(
      wq0.c_2<FeedRepositoryProvider> feedRepositoryProvider,
      wq0.c_2<HostContextDataHolder> hostContextDataHolderProvider,
      wq0.c_2<SelectGiveawayDataHolder> selectGiveawayDataHolderProvider,
      wq0.c_2<ResourceProvider> resourceProvider, wq0.c_2<AppStateHandler> appStateHandlerProvider,
      wq0.c_2<AnalyticsTracker> analyticsTrackerProvider,
      wq0.c_2<AppLifecycleObserver> appLifecycleObserverProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.hostContextDataHolderProvider = hostContextDataHolderProvider;
    this.selectGiveawayDataHolderProvider = selectGiveawayDataHolderProvider;
    this.resourceProvider = resourceProvider;
    this.appStateHandlerProvider = appStateHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
  }

  @Override
  public SelectGiveawayViewModel get() {
    // A new view model is made on every call, and its three constructor arguments are taken from
    // their sources before any field is assigned.
    SelectGiveawayViewModel instance = new SelectGiveawayViewModel(feedRepositoryProvider.get(), hostContextDataHolderProvider.get(), selectGiveawayDataHolderProvider.get());
    // These assignments run after construction, so code in the view model constructor sees the
    // four fields as they were before this point.
    instance.resourceProvider = resourceProvider.get();
    instance.appStateHandler = appStateHandlerProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
    instance.appLifecycleObserver = appLifecycleObserverProvider.get();
    return instance;
  }

  public static SelectGiveawayViewModelFactory create(
      wq0.c_2<FeedRepositoryProvider> feedRepositoryProvider,
      wq0.c_2<HostContextDataHolder> hostContextDataHolderProvider,
      wq0.c_2<SelectGiveawayDataHolder> selectGiveawayDataHolderProvider,
      wq0.c_2<ResourceProvider> resourceProvider, wq0.c_2<AppStateHandler> appStateHandlerProvider,
      wq0.c_2<AnalyticsTracker> analyticsTrackerProvider,
      wq0.c_2<AppLifecycleObserver> appLifecycleObserverProvider) {
    return new SelectGiveawayViewModelFactory(feedRepositoryProvider, hostContextDataHolderProvider, selectGiveawayDataHolderProvider, resourceProvider, appStateHandlerProvider, analyticsTrackerProvider, appLifecycleObserverProvider);
  }

  /**
   * Passes resolved values straight to the constructor; resourceProvider, appStateHandler,
   * analyticsTracker and appLifecycleObserver are not assigned here and stay as the constructor
   * leaves them.
   */
  public static SelectGiveawayViewModel newInstance(FeedRepositoryProvider feedRepositoryProvider,
      HostContextDataHolder hostContextDataHolder,
      SelectGiveawayDataHolder selectGiveawayDataHolder) {
    return new SelectGiveawayViewModel(feedRepositoryProvider, hostContextDataHolder, selectGiveawayDataHolder);
  }
}
