/*
 * Builds ScanYardsOrderViewModel instances from eight c_2 providers held in final fields. On each
 * get() call, four providers supply the view model's constructor arguments through newInstance.
 * The other four are then resolved and written straight into public fields of the new instance.
 * Those four field assignments are the same ones ScanYardsOrderViewModel_MembersInjector performs,
 * so a dependency added to one place has to be added to the other.
 */
package yards.scan;

import androidx.lifecycle.SavedStateHandle;

import app.analytics.AnalyticsTracker;
import app.lifecycle.AppLifecycleObserver;
import app.permission.PermissionService;
import app.state2.AppStateHandler;
import app.yards.YardsRepository;
import di.support.c_2;
import inject.ResourceProvider;
import usecase.GetYardsOrderCompleteUseCase;

import com.evsara.admin.presentation.ui.yards.scan.ScanYardsOrderViewModel;

import sh0.e_2;
import sh0.h_2;
import sh0.t_2;
import sh0.u_2;

@e_2
@t_2
@u_2
public final class ScanYardsOrderViewModelFactory implements h_2<ScanYardsOrderViewModel> {
  /**
   * The first four providers, up to getYardsOrderCompleteUseCaseProvider, feed the constructor.
   * The last four, from resourceProvider on, feed fields that get() assigns after construction.
   */
  public final c_2<SavedStateHandle> savedStateHandleProvider;

  public final c_2<PermissionService> permissionServiceProvider;

  public final c_2<YardsRepository> yardsRepositoryProvider;

  public final c_2<GetYardsOrderCompleteUseCase> getYardsOrderCompleteUseCaseProvider;

  public final c_2<ResourceProvider> resourceProvider;

  public final c_2<AppStateHandler> appStateHandlerProvider;

  public final c_2<AnalyticsTracker> analyticsTrackerProvider;

  public final c_2<AppLifecycleObserver> appLifecycleObserverProvider;

  public ScanYardsOrderViewModelFactory(c_2<SavedStateHandle> savedStateHandleProvider,
      c_2<PermissionService> permissionServiceProvider,
      c_2<YardsRepository> yardsRepositoryProvider,
      c_2<GetYardsOrderCompleteUseCase> getYardsOrderCompleteUseCaseProvider,
      c_2<ResourceProvider> resourceProvider, c_2<AppStateHandler> appStateHandlerProvider,
      c_2<AnalyticsTracker> analyticsTrackerProvider,
      c_2<AppLifecycleObserver> appLifecycleObserverProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.permissionServiceProvider = permissionServiceProvider;
    this.yardsRepositoryProvider = yardsRepositoryProvider;
    this.getYardsOrderCompleteUseCaseProvider = getYardsOrderCompleteUseCaseProvider;
    this.resourceProvider = resourceProvider;
    this.appStateHandlerProvider = appStateHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
  }

  /**
   * Gives the same result as calling the constructor with the same eight arguments in the same
   * order.
   */
  public static ScanYardsOrderViewModelFactory create(
      c_2<SavedStateHandle> savedStateHandleProvider,
      c_2<PermissionService> permissionServiceProvider,
      c_2<YardsRepository> yardsRepositoryProvider,
      c_2<GetYardsOrderCompleteUseCase> getYardsOrderCompleteUseCaseProvider,
      c_2<ResourceProvider> resourceProvider, c_2<AppStateHandler> appStateHandlerProvider,
      c_2<AnalyticsTracker> analyticsTrackerProvider,
      c_2<AppLifecycleObserver> appLifecycleObserverProvider) {
    return new ScanYardsOrderViewModelFactory(savedStateHandleProvider, permissionServiceProvider, yardsRepositoryProvider, getYardsOrderCompleteUseCaseProvider, resourceProvider, appStateHandlerProvider, analyticsTrackerProvider, appLifecycleObserverProvider);
  }

  /**
   * Takes only the four constructor dependencies. get() assigns the remaining four fields after
   * this returns, so a caller that uses it directly must assign them too.
   */
  public static ScanYardsOrderViewModel newInstance(SavedStateHandle savedStateHandle, PermissionService permissionService,
      YardsRepository yardsRepository, GetYardsOrderCompleteUseCase getYardsOrderCompleteUseCase) {
    return new ScanYardsOrderViewModel(savedStateHandle, permissionService, yardsRepository, getYardsOrderCompleteUseCase);
  }

  @Override
  public ScanYardsOrderViewModel get() {
    // Each call resolves every provider once and builds a new view model. The constructor
    // arguments are resolved first and the four fields after, so the instance is fully wired only
    // when get() returns.
    ScanYardsOrderViewModel instance = ScanYardsOrderViewModelFactory.newInstance(savedStateHandleProvider.get(), permissionServiceProvider.get(), yardsRepositoryProvider.get(), getYardsOrderCompleteUseCaseProvider.get());
    instance.resourceProvider = resourceProvider.get();
    instance.appStateHandler = appStateHandlerProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
    instance.appLifecycleObserver = appLifecycleObserverProvider.get();
    return instance;
  }
}
