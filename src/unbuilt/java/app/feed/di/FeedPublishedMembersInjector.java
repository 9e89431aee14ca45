/*
 * Fills the four field-injected dependencies of an already constructed FeedPublishedTabViewModel
 * from providers captured at construction. create() simply forwards to the constructor. Each
 * injectMembers() call reads every provider once and assigns the result to the matching public
 * field. These are the same four fields that FeedPublishedTabViewModel_Factory sets right after it
 * builds an instance.
 */
package app.feed.di;

import app.analytics.AnalyticsTracker;
import app.lifecycle.AppLifecycleObserver;
import app.resources.ResourceProvider;
import app.state2.AppStateHandler;
import com.evsara.admin.presentation.ui.feed.main.tab.FeedPublishedTabViewModel;
import di.core.MembersInjection;
import di.internal.GeneratedAnnotation;
import di.internal.ProvidesAnnotation;
import di.support.Provider;

@GeneratedAnnotation
@ProvidesAnnotation
public final class FeedPublishedMembersInjector implements MembersInjection<FeedPublishedTabViewModel> {
  /**
   * Providers are kept as passed, without null checks. A null provider only fails when
   * injectMembers calls get() on it.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AppStateHandler> appStateHandlerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  public FeedPublishedMembersInjector(Provider<ResourceProvider> resourceProvider,
      Provider<AppStateHandler> appStateHandlerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    this.resourceProvider = resourceProvider;
    this.appStateHandlerProvider = appStateHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
  }

  public static MembersInjection<FeedPublishedTabViewModel> create(
      Provider<ResourceProvider> resourceProvider,
      Provider<AppStateHandler> appStateHandlerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    return new FeedPublishedMembersInjector(resourceProvider, appStateHandlerProvider, analyticsTrackerProvider, appLifecycleObserverProvider);
  }

  @Override
  public void injectMembers(FeedPublishedTabViewModel instance) {
    // Each call fetches fresh values from the providers, so whether repeated injections share
    // objects depends on the providers' own scoping.
    instance.resourceProvider = resourceProvider.get();
    instance.appStateHandler = appStateHandlerProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
    instance.appLifecycleObserver = appLifecycleObserverProvider.get();
  }
}
