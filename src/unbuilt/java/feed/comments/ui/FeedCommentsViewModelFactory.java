/*
 * Dagger factory that builds a fully wired FeedCommentsViewModel from eleven stored providers. get
 * first calls newInstance with seven provider values as constructor arguments. It then assigns
 * four more provider values to public fields, the same four fields FeedCommentsMembersInjector
 * fills. The constructor stores providers only, and nothing is resolved until get. newInstance
 * alone yields a view model without those four fields set, so a caller using it directly has to
 * fill them, for example through FeedCommentsMembersInjector.
 */
package feed.comments.ui;

import androidx.lifecycle.SavedStateHandle;

import com.evsara.admin.presentation.ui.feed.comments.FeedCommentsViewModel;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import account.AccountRepository;
import feed.repository.FeedRepositoryProvider;
import app.info.InfoService;
import app.feed.mapper2.FeedCommentViewDataMapper;
import paging.FeedPagedResource;
import selvovio.HostContextDataHolder;
import inject.ResourceProvider;
import app.state2.AppStateHandler;
import app.analytics.AnalyticsTracker;
import app.lifecycle.AppLifecycleObserver;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeedCommentsViewModelFactory implements Factory<FeedCommentsViewModel> {
  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<FeedRepositoryProvider> feedRepositoryProvider;

  /**
   * Holds an InfoService provider whose value becomes the view model's hostRepository constructor
   * argument.
   */
  public final Provider<InfoService> hostRepositoryProvider;

  public final Provider<FeedCommentViewDataMapper> feedCommentViewDataMapperProvider;

  public final Provider<FeedPagedResource> feedPagedResourceProvider;

  public final Provider<HostContextDataHolder> hostContextDataHolderProvider;

  /**
   * Supplies the SavedStateHandle passed as the last constructor argument.
   */
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Unlike its neighbours this field lacks the Provider suffix, but it is still a provider. Its
   * value goes into the view model's resourceProvider field, not the constructor.
   */
  public final Provider<ResourceProvider> resourceProvider;

  public final Provider<AppStateHandler> appStateHandlerProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  /**
   * Only stores the providers. Their order here must match both create and the argument order used
   * in get.
   */
  public FeedCommentsViewModelFactory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<FeedRepositoryProvider> feedRepositoryProvider,
      Provider<InfoService> hostRepositoryProvider,
      Provider<FeedCommentViewDataMapper> feedCommentViewDataMapperProvider,
      Provider<FeedPagedResource> feedPagedResourceProvider,
      Provider<HostContextDataHolder> hostContextDataHolderProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ResourceProvider> resourceProvider, Provider<AppStateHandler> appStateHandlerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.hostRepositoryProvider = hostRepositoryProvider;
    this.feedCommentViewDataMapperProvider = feedCommentViewDataMapperProvider;
    this.feedPagedResourceProvider = feedPagedResourceProvider;
    this.hostContextDataHolderProvider = hostContextDataHolderProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.resourceProvider = resourceProvider;
    this.appStateHandlerProvider = appStateHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
  }

  @Override
  public FeedCommentsViewModel get() {
    // Each get call asks every provider once, left to right, and builds a new view model instance,
    // so two calls yield two separate view models.
    FeedCommentsViewModel instance = newInstance(accountRepositoryProvider.get(), feedRepositoryProvider.get(), hostRepositoryProvider.get(), feedCommentViewDataMapperProvider.get(), feedPagedResourceProvider.get(), hostContextDataHolderProvider.get(), savedStateHandleProvider.get());
    // These assignments run after the constructor returns, so the constructor and anything it
    // starts cannot rely on these four fields being set.
    instance.resourceProvider = resourceProvider.get();
    instance.appStateHandler = appStateHandlerProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
    instance.appLifecycleObserver = appLifecycleObserverProvider.get();
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the eleven providers in the same order.
   */
  public static FeedCommentsViewModelFactory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<FeedRepositoryProvider> feedRepositoryProvider,
      Provider<InfoService> hostRepositoryProvider,
      Provider<FeedCommentViewDataMapper> feedCommentViewDataMapperProvider,
      Provider<FeedPagedResource> feedPagedResourceProvider,
      Provider<HostContextDataHolder> hostContextDataHolderProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ResourceProvider> resourceProvider, Provider<AppStateHandler> appStateHandlerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    return new FeedCommentsViewModelFactory(accountRepositoryProvider, feedRepositoryProvider, hostRepositoryProvider, feedCommentViewDataMapperProvider, feedPagedResourceProvider, hostContextDataHolderProvider, savedStateHandleProvider, resourceProvider, appStateHandlerProvider, analyticsTrackerProvider, appLifecycleObserverProvider);
  }

  /**
   * Builds the view model from the seven constructor values only, leaving the four field-injected
   * members for the caller.
   */
  public static FeedCommentsViewModel newInstance(AccountRepository accountRepository,
      FeedRepositoryProvider feedRepository, InfoService hostRepository,
      FeedCommentViewDataMapper feedCommentViewDataMapper, FeedPagedResource feedPagedResource,
      HostContextDataHolder hostContextDataHolder, SavedStateHandle savedStateHandle) {
    return new FeedCommentsViewModel(accountRepository, feedRepository, hostRepository, feedCommentViewDataMapper, feedPagedResource, hostContextDataHolder, savedStateHandle);
  }
}
