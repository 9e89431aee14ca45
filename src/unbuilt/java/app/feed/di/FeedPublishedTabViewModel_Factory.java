/*
 * Creates FeedPublishedTabViewModel instances from twelve providers. Eight of them supply
 * constructor arguments through newInstance(). The remaining four are read afterwards and written
 * into public fields of the new instance. create() is a plain forward to the constructor, and each
 * get() call builds and returns a separate, fully populated view model. Code that calls
 * newInstance() directly gets an object whose four field dependencies are still unset.
 */
package app.feed.di;

import androidx.lifecycle.SavedStateHandle;

import app.info.InfoService;
import app.feed.mapper2.FeedItemViewDataMapper;
import com.evsara.admin.presentation.ui.feed.main.tab.FeedPublishedTabViewModel;
import di.support.Provider;
import feed.repository.FeedAdminRepository;
import feed.repository.FeedRepositoryProvider;
import integration.repository.IntegrationRepository;
import paging.PagedResource;
import app.resources.ResourceProvider;
import app.state2.AppStateHandler;
import app.analytics.AnalyticsTracker;
import app.lifecycle.AppLifecycleObserver;
import host.HostContextDataHolder;
import di.internal.FactoryInterface;
import di.internal.GeneratedAnnotation;
import di.internal.ProvidesAnnotation;
import di.internal.QualifierAnnotation;

@GeneratedAnnotation
@ProvidesAnnotation
@QualifierAnnotation
public final class FeedPublishedTabViewModel_Factory implements FactoryInterface<FeedPublishedTabViewModel> {
  /**
   * The field named hostRepositoryProvider supplies an InfoService, and that value becomes the
   * first constructor argument.
   */
  private final Provider<InfoService> hostRepositoryProvider;

  private final Provider<FeedRepositoryProvider> feedRepositoryProvider;

  private final Provider<IntegrationRepository> integrationRepositoryProvider;

  private final Provider<FeedAdminRepository> feedAdminRepositoryProvider;

  /**
   * This factory takes a plain PagedResource, whereas FeedScheduledTabViewModel_Factory takes a
   * ScheduledPagedResource.
   */
  private final Provider<PagedResource> pagedResourceProvider;

  private final Provider<FeedItemViewDataMapper> feedItemViewDataMapperProvider;

  private final Provider<HostContextDataHolder> hostContextDataHolderProvider;

  /**
   * The SavedStateHandle is the last constructor argument here, but the first in
   * FeedScheduledTabViewModel_Factory.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The last four providers are not constructor arguments; get() assigns their values to public
   * fields after construction.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AppStateHandler> appStateHandlerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  /**
   * Stores all twelve providers without checking them; a null one fails only at the first get().
   */
  public FeedPublishedTabViewModel_Factory(Provider<InfoService> hostRepositoryProvider,
      Provider<FeedRepositoryProvider> feedRepositoryProvider,
      Provider<IntegrationRepository> integrationRepositoryProvider,
      Provider<FeedAdminRepository> feedAdminRepositoryProvider,
      Provider<PagedResource> pagedResourceProvider,
      Provider<FeedItemViewDataMapper> feedItemViewDataMapperProvider,
      Provider<HostContextDataHolder> hostContextDataHolderProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<ResourceProvider> resourceProvider,
      Provider<AppStateHandler> appStateHandlerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    this.hostRepositoryProvider = hostRepositoryProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.integrationRepositoryProvider = integrationRepositoryProvider;
    this.feedAdminRepositoryProvider = feedAdminRepositoryProvider;
    this.pagedResourceProvider = pagedResourceProvider;
    this.feedItemViewDataMapperProvider = feedItemViewDataMapperProvider;
    this.hostContextDataHolderProvider = hostContextDataHolderProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.resourceProvider = resourceProvider;
    this.appStateHandlerProvider = appStateHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
  }

  /**
   * Forwards the twelve providers unchanged to the constructor, in the same order.
   */
  public static FeedPublishedTabViewModel_Factory create(
      Provider<InfoService> hostRepositoryProvider,
      Provider<FeedRepositoryProvider> feedRepositoryProvider,
      Provider<IntegrationRepository> integrationRepositoryProvider,
      Provider<FeedAdminRepository> feedAdminRepositoryProvider,
      Provider<PagedResource> pagedResourceProvider,
      Provider<FeedItemViewDataMapper> feedItemViewDataMapperProvider,
      Provider<HostContextDataHolder> hostContextDataHolderProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ResourceProvider> resourceProvider, Provider<AppStateHandler> appStateHandlerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    return new FeedPublishedTabViewModel_Factory(hostRepositoryProvider, feedRepositoryProvider, integrationRepositoryProvider, feedAdminRepositoryProvider, pagedResourceProvider, feedItemViewDataMapperProvider, hostContextDataHolderProvider, savedStateHandleProvider, resourceProvider, appStateHandlerProvider, analyticsTrackerProvider, appLifecycleObserverProvider);
  }

  /**
   * Calls the eight-argument FeedPublishedTabViewModel constructor directly. An instance made here
   * has its four field dependencies unset until something assigns them.
   */
  public static FeedPublishedTabViewModel newInstance(InfoService hostRepository,
      FeedRepositoryProvider feedRepository, IntegrationRepository integrationRepository,
      FeedAdminRepository feedAdminRepository, PagedResource pagedResource,
      FeedItemViewDataMapper feedItemViewDataMapper,
      HostContextDataHolder hostContextDataHolder, SavedStateHandle savedStateHandle) {
    return new FeedPublishedTabViewModel(hostRepository, feedRepository, integrationRepository, feedAdminRepository, pagedResource, feedItemViewDataMapper, hostContextDataHolder, savedStateHandle);
  }

  @Override
  public FeedPublishedTabViewModel get() {
    // The eight providers are read left to right, from hostRepositoryProvider to
    // savedStateHandleProvider. The constructor finishes before any of the four field providers
    // below is read.
    FeedPublishedTabViewModel instance = newInstance(hostRepositoryProvider.get(), feedRepositoryProvider.get(), integrationRepositoryProvider.get(), feedAdminRepositoryProvider.get(), pagedResourceProvider.get(), feedItemViewDataMapperProvider.get(), hostContextDataHolderProvider.get(), savedStateHandleProvider.get());
    // These assignments match FeedPublishedMembersInjector.injectMembers, so a new field
    // dependency needs adding in both places.
    instance.resourceProvider = resourceProvider.get();
    instance.appStateHandler = appStateHandlerProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
    instance.appLifecycleObserver = appLifecycleObserverProvider.get();
    // Each call yields a new view model; no instance is kept between calls.
    return instance;
  }
}
