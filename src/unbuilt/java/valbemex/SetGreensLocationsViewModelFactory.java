/*
 * Builds SetGreensLocationsViewModel instances for the dependency-injection graph from nine stored
 * providers. get resolves five of them for the constructor through newInstance, then assigns the
 * other four to public fields on the new object, so the object is complete only when get returns.
 * create is a static equivalent of the constructor. newInstance performs only the constructor
 * step, leaving the four fields to be set by other means, such as the members injector.
 */
package valbemex;

import androidx.lifecycle.SavedStateHandle;

import com.evsara.admin.presentation.ui.gps.greens.SetGreensLocationsViewModel;

import app.analytics.AnalyticsTracker;
import app.core.TimeFormatter;
import activity.SetGreenLocationDataHolder;
import app.info.InfoService;
import app.lifecycle.AppLifecycleObserver;
import app.round.remote.RoundApi;
import app.state2.AppStateHandler;
import di.support.Provider;
import resources.ResourceProvider;
import factories.FactoryInterface;
import factories.GeneratedAnnotation;
import factories.ProvidesAnnotation;
import factories.QualifierAnnotation;

@QualifierAnnotation
@GeneratedAnnotation
@ProvidesAnnotation
public final class SetGreensLocationsViewModelFactory implements FactoryInterface<SetGreensLocationsViewModel> {
  /**
   * Each provider is read once per get call, so whether two view models share a dependency depends
   * on that provider's own scoping, not on this class.
   */
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<RoundApi> gpsRepositoryProvider;

  public final Provider<InfoService> hostRepositoryProvider;

  public final Provider<TimeFormatter> dateUtilsProvider;

  public final Provider<SetGreenLocationDataHolder> setGreenLocationDataHolderProvider;

  public final Provider<ResourceProvider> resourceProvider;

  public final Provider<AppStateHandler> appStateHandlerProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  /**
   * Only stores the providers and resolves none of them, so building the factory creates no
   * dependency; resolution waits until get.
   */
  public SetGreensLocationsViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RoundApi> gpsRepositoryProvider, Provider<InfoService> hostRepositoryProvider,
      Provider<TimeFormatter> dateUtilsProvider,
      Provider<SetGreenLocationDataHolder> setGreenLocationDataHolderProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AppStateHandler> appStateHandlerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.gpsRepositoryProvider = gpsRepositoryProvider;
    this.hostRepositoryProvider = hostRepositoryProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.setGreenLocationDataHolderProvider = setGreenLocationDataHolderProvider;
    this.resourceProvider = resourceProvider;
    this.appStateHandlerProvider = appStateHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
  }

  @Override
  public SetGreensLocationsViewModel get() {
    // The five constructor dependencies are resolved first, in parameter order, and the four field
    // dependencies only after the object exists.
    SetGreensLocationsViewModel instance = newInstance(savedStateHandleProvider.get(), gpsRepositoryProvider.get(), hostRepositoryProvider.get(), dateUtilsProvider.get(), setGreenLocationDataHolderProvider.get());
    // These assignments run after construction, so the view model's constructor and initializers
    // cannot rely on any of the four fields yet.
    instance.resourceProvider = resourceProvider.get();
    instance.appStateHandler = appStateHandlerProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
    instance.appLifecycleObserver = appLifecycleObserverProvider.get();
    // The returned object has all nine dependencies in place; each call yields a new view model.
    return instance;
  }

  /**
   * Returns a new factory on every call, holding the given providers exactly as passed.
   */
  public static SetGreensLocationsViewModelFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RoundApi> gpsRepositoryProvider, Provider<InfoService> hostRepositoryProvider,
      Provider<TimeFormatter> dateUtilsProvider,
      Provider<SetGreenLocationDataHolder> setGreenLocationDataHolderProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AppStateHandler> appStateHandlerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    return new SetGreensLocationsViewModelFactory(savedStateHandleProvider, gpsRepositoryProvider, hostRepositoryProvider, dateUtilsProvider, setGreenLocationDataHolderProvider, resourceProvider, appStateHandlerProvider, analyticsTrackerProvider, appLifecycleObserverProvider);
  }

  /**
   * Calls only the constructor, so a view model made this way still lacks the four values that get
   * or the members injector would assign.
   */
  public static SetGreensLocationsViewModel newInstance(SavedStateHandle savedStateHandle,
      RoundApi gpsRepository, InfoService hostRepository, TimeFormatter dateUtils,
      SetGreenLocationDataHolder setGreenLocationDataHolder) {
    return new SetGreensLocationsViewModel(savedStateHandle, gpsRepository, hostRepository, dateUtils, setGreenLocationDataHolder);
  }
}
