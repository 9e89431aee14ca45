/*
 * Creates SelectSolriNoViewModel for Dagger in two stages. First, the saved-state handle and the
 * RoundApi go through the constructor via newInstance. Then get assigns the resource provider, app
 * state handler, analytics tracker and lifecycle observer straight into the view model's fields.
 * The six providers are stored by the constructor or create and are read only in get.
 */
package app.solrino.factory;

import androidx.lifecycle.SavedStateHandle;

import com.evsara.admin.presentation.ui.gps.selectdrivingrange.SelectSolriNoViewModel;

import app.analytics.AnalyticsTracker;
import app.lifecycle.AppLifecycleObserver;
import app.round.remote.RoundApi;
import app.state2.AppStateHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import resource.ResourceProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SelectSolriNoViewModelFactory implements Factory<SelectSolriNoViewModel> {
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Supplies the second constructor argument of the view model.
   */
  public final Provider<RoundApi> gpsRepositoryProvider;

  public final Provider<ResourceProvider> resourceProvider;

  public final Provider<AppStateHandler> appStateHandlerProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  public SelectSolriNoViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RoundApi> gpsRepositoryProvider, Provider<ResourceProvider> resourceProvider,
      Provider<AppStateHandler> appStateHandlerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.gpsRepositoryProvider = gpsRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.appStateHandlerProvider = appStateHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
  }

  public static SelectSolriNoViewModelFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<RoundApi> gpsRepositoryProvider,
      Provider<ResourceProvider> resourceProvider, Provider<AppStateHandler> appStateHandlerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    return new SelectSolriNoViewModelFactory(savedStateHandleProvider, gpsRepositoryProvider, resourceProvider, appStateHandlerProvider, analyticsTrackerProvider, appLifecycleObserverProvider);
  }

  /**
   * Covers only the constructor arguments; a view model built here alone leaves its four injected
   * fields unset until something assigns them, as get does.
   */
  public static SelectSolriNoViewModel newInstance(
      SavedStateHandle savedStateHandle, RoundApi gpsRepository) {
    return new SelectSolriNoViewModel(savedStateHandle, gpsRepository);
  }

  @Override
  public SelectSolriNoViewModel get() {
    // The instance is constructed first and its fields are filled afterwards. The field
    // assignments need an existing object, so this order cannot be swapped, and the view model's
    // constructor sees those four fields still unset.
    SelectSolriNoViewModel instance = newInstance(savedStateHandleProvider.get(), gpsRepositoryProvider.get());
    instance.resourceProvider = resourceProvider.get();
    instance.appStateHandler = appStateHandlerProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
    // These four assignments match SelectSolriNoViewModelMembersInjector.injectMembers line for
    // line; keep both in step whenever an injected field is added or removed.
    instance.appLifecycleObserver = appLifecycleObserverProvider.get();
    return instance;
  }
}
