/*
 * Fills the four injectable public fields of an already built FeedCommentsViewModel. create or the
 * constructor stores four providers, and each injectMembers call then asks every provider for a
 * value and writes it to the matching field. Because providers are kept rather than values, each
 * call reflects what the providers return at that moment.
 */
package feed.comments.ui;

import com.evsara.admin.presentation.ui.feed.comments.FeedCommentsViewModel;

import dagger.MembersInjector;

import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import inject.ResourceProvider;
import app.state2.AppStateHandler;
import app.analytics.AnalyticsTracker;
import app.lifecycle.AppLifecycleObserver;

@ScopeMetadata
@QualifierMetadata
public final class FeedCommentsMembersInjector implements MembersInjector<FeedCommentsViewModel> {
  /**
   * Providers are held unresolved, and get runs once per injectMembers call.
   */
  public final Provider<ResourceProvider> resourceProviderProvider;

  public final Provider<AppStateHandler> appStateHandlerProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  public FeedCommentsMembersInjector(Provider<ResourceProvider> resourceProviderProvider,
      Provider<AppStateHandler> appStateHandlerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    this.resourceProviderProvider = resourceProviderProvider;
    this.appStateHandlerProvider = appStateHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
  }

  @Override
  public void injectMembers(FeedCommentsViewModel instance) {
    // Fields are set in this order: resource, app state, analytics, lifecycle. If a provider
    // throws, the fields before it stay assigned and the ones after it are left untouched.
    instance.resourceProvider = resourceProviderProvider.get();
    instance.appStateHandler = appStateHandlerProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
    instance.appLifecycleObserver = appLifecycleObserverProvider.get();
  }

  /**
   * Static entry point equal to calling the constructor with the same four providers.
   */
  public static MembersInjector<FeedCommentsViewModel> create(
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<AppStateHandler> appStateHandlerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    return new FeedCommentsMembersInjector(resourceProviderProvider, appStateHandlerProvider, analyticsTrackerProvider, appLifecycleObserverProvider);
  }
}
