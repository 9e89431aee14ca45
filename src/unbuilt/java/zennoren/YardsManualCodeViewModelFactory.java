/*
 * Builds YardsManualCodeViewModel instances from eight stored providers. get resolves four of them
 * for the constructor through newInstance, then assigns the other four to public fields on the new
 * object, so the object is complete only on return. create is a static equivalent of the
 * constructor. newInstance performs only the constructor step and leaves the fields for the
 * members injector or another caller.
 */
package zennoren;

import androidx.lifecycle.SavedStateHandle;

import com.evsara.admin.presentation.ui.yards.manualcode.YardsManualCodeViewModel;

import app.analytics.AnalyticsTracker;
import app.lifecycle.AppLifecycleObserver;
import app.permission.PermissionService;
import app.state2.AppStateHandler;
import app.yards.YardsRepository;
import di.support.Provider;
import resources.ResourceProvider;
import order.summary.OrderUiMapper;
import factories.FactoryInterface;
import factories.GeneratedAnnotation;
import factories.ProvidesAnnotation;
import factories.QualifierAnnotation;

@QualifierAnnotation
@GeneratedAnnotation
@ProvidesAnnotation
public final class YardsManualCodeViewModelFactory implements FactoryInterface<YardsManualCodeViewModel> {
  /**
   * Each provider is read once per get call; any sharing between view models comes from the
   * provider's scoping.
   */
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<PermissionService> permissionServiceProvider;

  public final Provider<YardsRepository> yardsRepositoryProvider;

  public final Provider<OrderUiMapper> getYardsOrderCompleteUseCaseProvider;

  public final Provider<ResourceProvider> resourceProvider;

  public final Provider<AppStateHandler> appStateHandlerProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  /**
   * Stores the providers without resolving any of them, so no dependency is created until get.
   */
  public YardsManualCodeViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PermissionService> permissionServiceProvider,
      Provider<YardsRepository> yardsRepositoryProvider,
      Provider<OrderUiMapper> getYardsOrderCompleteUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AppStateHandler> appStateHandlerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.permissionServiceProvider = permissionServiceProvider;
    this.yardsRepositoryProvider = yardsRepositoryProvider;
    this.getYardsOrderCompleteUseCaseProvider = getYardsOrderCompleteUseCaseProvider;
    this.resourceProvider = resourceProvider;
    this.appStateHandlerProvider = appStateHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
  }

  @Override
  public YardsManualCodeViewModel get() {
    // The constructor's four dependencies are resolved first, in parameter order, before any field
    // dependency.
    YardsManualCodeViewModel instance = newInstance(savedStateHandleProvider.get(), permissionServiceProvider.get(), yardsRepositoryProvider.get(), getYardsOrderCompleteUseCaseProvider.get());
    // Assigned only after construction, so the view model's constructor cannot use these four
    // fields.
    instance.resourceProvider = resourceProvider.get();
    instance.appStateHandler = appStateHandlerProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
    instance.appLifecycleObserver = appLifecycleObserverProvider.get();
    // Every call returns a new view model with all eight dependencies set.
    return instance;
  }

  /**
   * Returns a new factory on each call, holding the providers exactly as given.
   */
  public static YardsManualCodeViewModelFactory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PermissionService> permissionServiceProvider,
      Provider<YardsRepository> yardsRepositoryProvider,
      Provider<OrderUiMapper> getYardsOrderCompleteUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AppStateHandler> appStateHandlerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    return new YardsManualCodeViewModelFactory(savedStateHandleProvider, permissionServiceProvider, yardsRepositoryProvider, getYardsOrderCompleteUseCaseProvider, resourceProvider, appStateHandlerProvider, analyticsTrackerProvider, appLifecycleObserverProvider);
  }

  /**
   * Constructor step only; the result still lacks resourceProvider, appStateHandler,
   * analyticsTracker and appLifecycleObserver.
   */
  public static YardsManualCodeViewModel newInstance(SavedStateHandle savedStateHandle,
      PermissionService permissionService, YardsRepository yardsRepository,
      OrderUiMapper getYardsOrderCompleteUseCase) {
    return new YardsManualCodeViewModel(savedStateHandle, permissionService, yardsRepository, getYardsOrderCompleteUseCase);
  }
}
