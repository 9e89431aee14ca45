/*
 * Creates FeedScheduledTabViewModel instances from twelve providers. Eight of them feed the
 * constructor through newInstance(), starting with the SavedStateHandle. The other four are read
 * after construction and assigned to public fields. create() only forwards to the constructor, and
 * every get() call produces a distinct, fully populated view model. Calling newInstance() alone
 * leaves those four fields unset.
 */
package app.feed.di;

import androidx.lifecycle.SavedStateHandle;

import app.info.InfoService;
import app.feed.mapper2.FeedItemViewDataMapper;
import app.state2.AppStateHandler;
import app.analytics.AnalyticsTracker;
import app.lifecycle.AppLifecycleObserver;
import com.evsara.admin.presentation.ui.feed.main.tab.FeedScheduledTabViewModel;
import di.support.Provider;
import feed.repository.FeedAdminRepository;
import feed.repository.FeedRepositoryProvider;
import integration.repository.IntegrationRepository;
import paging.ScheduledPagedResource;
import app.resources.ResourceProvider;
import host.HostContextDataHolder;
import di.internal.FactoryInterface;
import di.internal.GeneratedAnnotation;
import di.internal.ProvidesAnnotation;
import di.internal.QualifierAnnotation;

@GeneratedAnnotation
@ProvidesAnnotation
@QualifierAnnotation
public final class FeedScheduledTabViewModel_Factory implements FactoryInterface<FeedScheduledTabViewModel> {
  /**
   * The SavedStateHandle provider comes first here, matching this view model's constructor, unlike
   * FeedPublishedTabViewModel_Factory, where it comes last.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Despite its name, this provider supplies an InfoService, passed as the second constructor
   * argument.
   */
  private final Provider<InfoService> hostRepositoryProvider;

  private final Provider<FeedRepositoryProvider> feedRepositoryProvider;

  private final Provider<IntegrationRepository> integrationRepositoryProvider;

  private final Provider<FeedAdminRepository> feedAdminRepositoryProvider;

  /**
   * The paging dependency here is a ScheduledPagedResource, not the PagedResource used by the
   * published-tab factory.
   */
  private final Provider<ScheduledPagedResource> pagedResourceProvider;

  private final Provider<FeedItemViewDataMapper> feedItemViewDataMapperProvider;

  private final Provider<HostContextDataHolder> hostContextDataHolderProvider;

  /**
   * These four providers are used only after construction, for field assignment in get().
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AppStateHandler> appStateHandlerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  /**
   * Keeps all twelve providers as given, with no null checks; a null provider fails at the first
   * get().
   */
  public FeedScheduledTabViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InfoService> hostRepositoryProvider,
      Provider<FeedRepositoryProvider> feedRepositoryProvider,
      Provider<IntegrationRepository> integrationRepositoryProvider,
      Provider<FeedAdminRepository> feedAdminRepositoryProvider,
      Provider<ScheduledPagedResource> pagedResourceProvider,
      Provider<FeedItemViewDataMapper> feedItemViewDataMapperProvider,
      Provider<HostContextDataHolder> hostContextDataHolderProvider,
      Provider<ResourceProvider> resourceProvider, Provider<AppStateHandler> appStateHandlerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.hostRepositoryProvider = hostRepositoryProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.integrationRepositoryProvider = integrationRepositoryProvider;
    this.feedAdminRepositoryProvider = feedAdminRepositoryProvider;
    this.pagedResourceProvider = pagedResourceProvider;
    this.feedItemViewDataMapperProvider = feedItemViewDataMapperProvider;
    this.hostContextDataHolderProvider = hostContextDataHolderProvider;
    this.resourceProvider = resourceProvider;
    this.appStateHandlerProvider = appStateHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
  }

  /**
   * Forwards the twelve providers unchanged to the constructor, in the same order.
   */
  public static FeedScheduledTabViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InfoService> hostRepositoryProvider,
      Provider<FeedRepositoryProvider> feedRepositoryProvider,
      Provider<IntegrationRepository> integrationRepositoryProvider,
      Provider<FeedAdminRepository> feedAdminRepositoryProvider,
      Provider<ScheduledPagedResource> pagedResourceProvider,
      Provider<FeedItemViewDataMapper> feedItemViewDataMapperProvider,
      Provider<HostContextDataHolder> hostContextDataHolderProvider,
      Provider<ResourceProvider> resourceProvider, Provider<AppStateHandler> appStateHandlerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    return new FeedScheduledTabViewModel_Factory(savedStateHandleProvider, hostRepositoryProvider, feedRepositoryProvider, integrationRepositoryProvider, feedAdminRepositoryProvider, pagedResourceProvider, feedItemViewDataMapperProvider, hostContextDataHolderProvider, resourceProvider, appStateHandlerProvider, analyticsTrackerProvider, appLifecycleObserverProvider);
  }

  /**
   * Calls the eight-argument FeedScheduledTabViewModel constructor directly and leaves the four
   * field dependencies unset.
   */
  public static FeedScheduledTabViewModel newInstance(SavedStateHandle savedStateHandle,
      InfoService hostRepository, FeedRepositoryProvider feedRepository,
      IntegrationRepository integrationRepository, FeedAdminRepository feedAdminRepository,
      ScheduledPagedResource pagedResource, FeedItemViewDataMapper feedItemViewDataMapper,
      HostContextDataHolder hostContextDataHolder) {
    return new FeedScheduledTabViewModel(savedStateHandle, hostRepository, feedRepository, integrationRepository, feedAdminRepository, pagedResource, feedItemViewDataMapper, hostContextDataHolder);
  }

  @Override
  public FeedScheduledTabViewModel get() {
    // Constructor arguments are fetched left to right, from savedStateHandleProvider to
    // hostContextDataHolderProvider. The constructor completes before any field provider is read,
    // so it cannot see those four fields.
    FeedScheduledTabViewModel instance = newInstance(savedStateHandleProvider.get(), hostRepositoryProvider.get(), feedRepositoryProvider.get(), integrationRepositoryProvider.get(), feedAdminRepositoryProvider.get(), pagedResourceProvider.get(), feedItemViewDataMapperProvider.get(), hostContextDataHolderProvider.get());
    // Same four assignments as the other view-model factories and members injectors, so a new
    // field dependency must be added to each of them.
    instance.resourceProvider = resourceProvider.get();
    instance.appStateHandler = appStateHandlerProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
    instance.appLifecycleObserver = appLifecycleObserverProvider.get();
    // Nothing is retained: every get() builds a new instance and queries every provider again.
    return instance;
  }
}
