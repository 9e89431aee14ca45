/*
 * Builds the driving-ranges view model for dependency injection in two steps. Three providers feed
 * its constructor, then four more fill its public fields. Each get() call asks every provider anew
 * and returns a new view model, so nothing is shared between calls unless a provider itself
 * returns the same object. create() and the constructor only store the seven providers.
 * newInstance() is the constructor-only step.
 */
package app.di.drivingranges;

import androidx.lifecycle.SavedStateHandle;

import com.evsara.admin.presentation.ui.gps.drivingranges.SetDrivingRangesViewModel;

import app.analytics.AnalyticsTracker;
import app.lifecycle.AppLifecycleObserver;
import location.SetSolriNoLocationDataHolder;
import app.round.remote.RoundApi;
import app.state2.AppStateHandler;

import javax.inject.Provider;

import resources.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DrivingRangesViewModelFactory implements Factory<SetDrivingRangesViewModel> {
  /**
   * The first three providers are constructor dependencies: saved state, round API and location
   * holder. The last four are used only for field assignment after construction.
   */
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<RoundApi> gpsRepositoryProvider;

  public final Provider<SetSolriNoLocationDataHolder> setSolriNoLocationDataHolderProvider;

  public final Provider<ResourceProvider> resourceProvider;

  public final Provider<AppStateHandler> appStateHandlerProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  public DrivingRangesViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RoundApi> gpsRepositoryProvider,
      Provider<SetSolriNoLocationDataHolder> setSolriNoLocationDataHolderProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AppStateHandler> appStateHandlerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.gpsRepositoryProvider = gpsRepositoryProvider;
    this.setSolriNoLocationDataHolderProvider = setSolriNoLocationDataHolderProvider;
    this.resourceProvider = resourceProvider;
    this.appStateHandlerProvider = appStateHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
  }

  @Override
  public SetDrivingRangesViewModel get() {
    // The four fields are set only after the constructor returns. Code in the view model's
    // constructor or initializers therefore sees them at their default values.
    SetDrivingRangesViewModel instance = newInstance(savedStateHandleProvider.get(), gpsRepositoryProvider.get(), setSolriNoLocationDataHolderProvider.get());
    // Providers are resolved in declaration order; if one throws, get() fails with no view model
    // returned.
    instance.resourceProvider = resourceProvider.get();
    instance.appStateHandler = appStateHandlerProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
    instance.appLifecycleObserver = appLifecycleObserverProvider.get();
    return instance;
  }

  /**
   * Only stores the providers; no dependency is fetched until get() is called.
   */
  public static DrivingRangesViewModelFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RoundApi> gpsRepositoryProvider,
      Provider<SetSolriNoLocationDataHolder> setSolriNoLocationDataHolderProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AppStateHandler> appStateHandlerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    return new DrivingRangesViewModelFactory(savedStateHandleProvider, gpsRepositoryProvider, setSolriNoLocationDataHolderProvider, resourceProvider, appStateHandlerProvider, analyticsTrackerProvider, appLifecycleObserverProvider);
  }

  /**
   * Calls the constructor directly with values that are already resolved, bypassing the providers.
   * The four injected fields stay unset, so a caller using this alone must fill them, as get() or
   * the members injector does.
   */
  public static SetDrivingRangesViewModel newInstance(SavedStateHandle savedStateHandle,
      RoundApi gpsRepository,
      SetSolriNoLocationDataHolder setSolriNoLocationDataHolder) {
    return new SetDrivingRangesViewModel(savedStateHandle, gpsRepository, setSolriNoLocationDataHolder);
  }
}
