/*
 * Builds the feed post view model for Dagger from fifteen providers. get draws one value from each
 * provider. Eleven of these values go through newInstance to the constructor. The other four, the
 * resource provider, app state handler, analytics tracker and lifecycle observer, are assigned to
 * fields of the new instance afterward. Each get call asks the providers again, so whether two
 * view models share a dependency rests on each provider's own scope.
 */
package app.feed.injection;

import androidx.lifecycle.SavedStateHandle;

import com.evsara.admin.presentation.ui.feed.post.NewFeedPostViewModel;

import app.analytics.AnalyticsTracker;
import app.core.TimeFormatter;
import app.lifecycle.AppLifecycleObserver;
import app.state2.AppStateHandler;
import feedrepository.FeedAdminRepository;
import feed.repository.FeedRepositoryProvider;
import inject.ResourceProvider;
import feedpaging.FeedPublishedPagedResource;
import feedpaging.FeedScheduledPagedResource;
import bitmap.BitmapUtils;
import selvovio.HostContextDataHolder;
import selvovio.PublishedStateStore;
import selvovio.ResourceStore;
import di.support.Provider;

import codegen.DaggerGenerated;
import codegen.Factory;
import codegen.QualifierMetadata;
import codegen.ScopeMetadata;

/**
 * Holds one provider per dependency: constructor dependencies first, then the four field ones,
 * matching the order in which get uses them.
 */
@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class NewFeedPostViewModel_Factory implements Factory<NewFeedPostViewModel> {
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<FeedAdminRepository> feedAdminRepositoryProvider;

  /**
   * Has the same ResourceProvider type as resourceProvider below, but this one goes to the
   * constructor while the other is set as a field. Here the two are kept apart only by name and
   * position.
   */
  public final Provider<ResourceProvider> internalResourceProvider;

  public final Provider<FeedRepositoryProvider> feedRepositoryProvider;

  public final Provider<BitmapUtils> bitmapUtilsProvider;

  public final Provider<FeedPublishedPagedResource> feedPublishedPagedResourceProvider;

  public final Provider<FeedScheduledPagedResource> feedScheduledPagedResourceProvider;

  /**
   * Named for a data holder but typed ResourceStore; it fills the newInstance parameter
   * newFeedPostDataHolder.
   */
  public final Provider<ResourceStore> newFeedPostDataHolderProvider;

  /**
   * Typed PublishedStateStore despite its name; it fills the newInstance parameter
   * feedTabsDataHolder.
   */
  public final Provider<PublishedStateStore> feedTabsDataHolderProvider;

  public final Provider<HostContextDataHolder> hostContextDataHolderProvider;

  /**
   * Supplies a TimeFormatter, which is passed to the constructor as dateUtils.
   */
  public final Provider<TimeFormatter> dateUtilsProvider;

  public final Provider<ResourceProvider> resourceProvider;

  public final Provider<AppStateHandler> appStateHandlerProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  /**
   * Only stores the providers; no value is fetched from them until get is called.
   */
  public NewFeedPostViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FeedAdminRepository> feedAdminRepositoryProvider,
      Provider<ResourceProvider> internalResourceProvider,
      Provider<FeedRepositoryProvider> feedRepositoryProvider,
      Provider<BitmapUtils> bitmapUtilsProvider,
      Provider<FeedPublishedPagedResource> feedPublishedPagedResourceProvider,
      Provider<FeedScheduledPagedResource> feedScheduledPagedResourceProvider,
      Provider<ResourceStore> newFeedPostDataHolderProvider,
      Provider<PublishedStateStore> feedTabsDataHolderProvider,
      Provider<HostContextDataHolder> hostContextDataHolderProvider,
      Provider<TimeFormatter> dateUtilsProvider, Provider<ResourceProvider> resourceProvider,
      Provider<AppStateHandler> appStateHandlerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.feedAdminRepositoryProvider = feedAdminRepositoryProvider;
    this.internalResourceProvider = internalResourceProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.bitmapUtilsProvider = bitmapUtilsProvider;
    this.feedPublishedPagedResourceProvider = feedPublishedPagedResourceProvider;
    this.feedScheduledPagedResourceProvider = feedScheduledPagedResourceProvider;
    this.newFeedPostDataHolderProvider = newFeedPostDataHolderProvider;
    this.feedTabsDataHolderProvider = feedTabsDataHolderProvider;
    this.hostContextDataHolderProvider = hostContextDataHolderProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.resourceProvider = resourceProvider;
    this.appStateHandlerProvider = appStateHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
  }

  @Override
  public NewFeedPostViewModel get() {
    // Arguments follow the constructor's parameter order exactly. Because internalResourceProvider
    // and resourceProvider share a type, swapping them would still compile but would pass the
    // wrong instance.
    NewFeedPostViewModel instance = newInstance(savedStateHandleProvider.get(), feedAdminRepositoryProvider.get(), internalResourceProvider.get(), feedRepositoryProvider.get(), bitmapUtilsProvider.get(), feedPublishedPagedResourceProvider.get(), feedScheduledPagedResourceProvider.get(), newFeedPostDataHolderProvider.get(), feedTabsDataHolderProvider.get(), hostContextDataHolderProvider.get(), dateUtilsProvider.get());
    // These four fields are set only after the constructor returns, so code run by the constructor
    // sees them unassigned.
    instance.resourceProvider = resourceProvider.get();
    instance.appStateHandler = appStateHandlerProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
    instance.appLifecycleObserver = appLifecycleObserverProvider.get();
    return instance;
  }

  public static NewFeedPostViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FeedAdminRepository> feedAdminRepositoryProvider,
      Provider<ResourceProvider> internalResourceProvider,
      Provider<FeedRepositoryProvider> feedRepositoryProvider,
      Provider<BitmapUtils> bitmapUtilsProvider,
      Provider<FeedPublishedPagedResource> feedPublishedPagedResourceProvider,
      Provider<FeedScheduledPagedResource> feedScheduledPagedResourceProvider,
      Provider<ResourceStore> newFeedPostDataHolderProvider,
      Provider<PublishedStateStore> feedTabsDataHolderProvider,
      Provider<HostContextDataHolder> hostContextDataHolderProvider,
      Provider<TimeFormatter> dateUtilsProvider, Provider<ResourceProvider> resourceProvider,
      Provider<AppStateHandler> appStateHandlerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    // Equivalent to calling the constructor, with the arguments in the same order.
    return new NewFeedPostViewModel_Factory(savedStateHandleProvider, feedAdminRepositoryProvider, internalResourceProvider, feedRepositoryProvider, bitmapUtilsProvider, feedPublishedPagedResourceProvider, feedScheduledPagedResourceProvider, newFeedPostDataHolderProvider, feedTabsDataHolderProvider, hostContextDataHolderProvider, dateUtilsProvider, resourceProvider, appStateHandlerProvider, analyticsTrackerProvider, appLifecycleObserverProvider);
  }

  public static NewFeedPostViewModel newInstance(SavedStateHandle savedStateHandle,
      FeedAdminRepository feedAdminRepository, ResourceProvider internalResourceProvider,
      FeedRepositoryProvider feedRepositoryProvider, BitmapUtils bitmapUtils,
      FeedPublishedPagedResource feedPublishedPagedResource,
      FeedScheduledPagedResource feedScheduledPagedResource, ResourceStore newFeedPostDataHolder,
      PublishedStateStore feedTabsDataHolder, HostContextDataHolder hostContextDataHolder,
      TimeFormatter dateUtils) {
    // Takes only the eleven constructor dependencies. A view model made this way has none of the
    // four field dependencies set, unlike one built by get.
    return new NewFeedPostViewModel(savedStateHandle, feedAdminRepository, internalResourceProvider, feedRepositoryProvider, bitmapUtils, feedPublishedPagedResource, feedScheduledPagedResource, newFeedPostDataHolder, feedTabsDataHolder, hostContextDataHolder, dateUtils);
  }
}
