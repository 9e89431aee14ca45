/*
 * Builds HomeViewModel instances from ten injected providers. get() passes six resolved providers
 * through newInstance to the constructor, then resolves the other four and assigns them directly
 * into the instance. Those four fields are the same ones HomeViewModelMembersInjector fills. Each
 * get() call asks every provider afresh, so whether two view models share a dependency depends on
 * how each provider is scoped. create is a static shortcut to the constructor.
 */
package ui.home;

import com.evsara.admin.presentation.ui.home.HomeViewModel;

import sh0.h_2;
import sh0.t_2;
import sh0.u_2;

import di.support.c_2;

import account.AccountRepository;
import analytics.AnalyticsIdentityHandler;
import app.info.InfoService;
import integration.repository.IntegrationRepository;
import selvovio.HostContextDataHolder;
import app.retained2.ChatHostFlowDataHolder;
import inject.ResourceProvider;
import app.state2.AppStateHandler;
import app.analytics.AnalyticsTracker;
import app.lifecycle.AppLifecycleObserver;

@sh0.e_2
@t_2
@u_2
public final class HomeViewModelFactory implements h_2<HomeViewModel> {
  /**
   * This provider and the next five feed the constructor, in the same order as newInstance's
   * parameters.
   */
  public final c_2<AccountRepository> accountRepositoryProvider;

  public final c_2<InfoService> hostRepositoryProvider;

  public final c_2<IntegrationRepository> integrationRepositoryProvider;

  public final c_2<AnalyticsIdentityHandler> analyticsIdentityHandlerProvider;

  public final c_2<HostContextDataHolder> hostContextDataHolderProvider;

  public final c_2<ChatHostFlowDataHolder> chatHostFlowDataHolderProvider;

  /**
   * This provider and the next three feed fields that are set after construction, not constructor
   * arguments.
   */
  public final c_2<ResourceProvider> resourceProvider;

  public final c_2<AppStateHandler> appStateHandlerProvider;

  public final c_2<AnalyticsTracker> analyticsTrackerProvider;

  public final c_2<AppLifecycleObserver> appLifecycleObserverProvider;

  /**
   * Only stores the providers. Nothing is resolved until get() runs, so building a factory creates
   * no dependencies.
   */
  public HomeViewModelFactory(c_2<AccountRepository> accountRepositoryProvider,
      c_2<InfoService> hostRepositoryProvider,
      c_2<IntegrationRepository> integrationRepositoryProvider,
      c_2<AnalyticsIdentityHandler> analyticsIdentityHandlerProvider,
      c_2<HostContextDataHolder> hostContextDataHolderProvider,
      c_2<ChatHostFlowDataHolder> chatHostFlowDataHolderProvider,
      c_2<ResourceProvider> resourceProvider,
      c_2<AppStateHandler> appStateHandlerProvider,
      c_2<AnalyticsTracker> analyticsTrackerProvider,
      c_2<AppLifecycleObserver> appLifecycleObserverProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.hostRepositoryProvider = hostRepositoryProvider;
    this.integrationRepositoryProvider = integrationRepositoryProvider;
    this.analyticsIdentityHandlerProvider = analyticsIdentityHandlerProvider;
    this.hostContextDataHolderProvider = hostContextDataHolderProvider;
    this.chatHostFlowDataHolderProvider = chatHostFlowDataHolderProvider;
    this.resourceProvider = resourceProvider;
    this.appStateHandlerProvider = appStateHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
  }

  @Override
  public HomeViewModel get() {
    // Resolves the six constructor dependencies in argument order. A provider that throws here
    // aborts get() before any field is assigned.
    HomeViewModel instance = newInstance(accountRepositoryProvider.get(), hostRepositoryProvider.get(), integrationRepositoryProvider.get(), analyticsIdentityHandlerProvider.get(), hostContextDataHolderProvider.get(), chatHostFlowDataHolderProvider.get());
    // These assignments run after the constructor has returned, so code in the constructor cannot
    // rely on these four values.
    instance.resourceProvider = resourceProvider.get();
    instance.appStateHandler = appStateHandlerProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
    instance.appLifecycleObserver = appLifecycleObserverProvider.get();
    return instance;
  }

  /**
   * Equivalent to calling the constructor directly. Nothing is cached, so each call returns a new
   * factory.
   */
  public static HomeViewModelFactory create(
      c_2<AccountRepository> accountRepositoryProvider,
      c_2<InfoService> hostRepositoryProvider,
      c_2<IntegrationRepository> integrationRepositoryProvider,
      c_2<AnalyticsIdentityHandler> analyticsIdentityHandlerProvider,
      c_2<HostContextDataHolder> hostContextDataHolderProvider,
      c_2<ChatHostFlowDataHolder> chatHostFlowDataHolderProvider,
      c_2<ResourceProvider> resourceProvider,
      c_2<AppStateHandler> appStateHandlerProvider,
      c_2<AnalyticsTracker> analyticsTrackerProvider,
      c_2<AppLifecycleObserver> appLifecycleObserverProvider) {
    return new HomeViewModelFactory(accountRepositoryProvider, hostRepositoryProvider, integrationRepositoryProvider, analyticsIdentityHandlerProvider, hostContextDataHolderProvider, chatHostFlowDataHolderProvider, resourceProvider, appStateHandlerProvider, analyticsTrackerProvider, appLifecycleObserverProvider);
  }

  /**
   * Builds the view model from values that are already resolved, but leaves the four injected
   * fields unset. A caller that uses this directly must fill them, for example with
   * HomeViewModelMembersInjector.h.
   */
  public static HomeViewModel newInstance(AccountRepository accountRepository,
      InfoService hostRepository, IntegrationRepository integrationRepository,
      AnalyticsIdentityHandler analyticsIdentityHandler, HostContextDataHolder hostContextDataHolder,
      ChatHostFlowDataHolder chatHostFlowDataHolder) {
    return new HomeViewModel(accountRepository, hostRepository, integrationRepository, analyticsIdentityHandler, hostContextDataHolder, chatHostFlowDataHolder);
  }
}
