/*
 * Builds BrasaVioNewPaymentViewModel instances for the dependency-injection graph. It holds one
 * provider per dependency, and on each get it asks every provider for a value, passes the first
 * eight to the view-model constructor and assigns the last four to public fields. Because it
 * implements h_2, the factory can itself serve as a provider. The static create builds the
 * factory, and the static newInstance builds a view model without the four field dependencies.
 */
package brasavio.newpayment.di;

import androidx.lifecycle.SavedStateHandle;

import com.evsara.admin.presentation.ui.brasavio.newpayment.BrasaVioNewPaymentViewModel;

import app.analytics.AnalyticsTracker;
import appconfig.AppConfigRepository;
import app.core.NumberFormatter;
import app.info.InfoService;
import app.lifecycle.AppLifecycleObserver;
import parsing.ParseGolfCashAmountUseCase;
import brasavio.repository.PaymentRepository;
import resources.ResourceProvider;
import app.state2.AppStateHandler;
import app.usecase.utils.CurrencyFormatter;
import app.usecase.utils.ProcessInputAmountUseCase;

import sh0.h_2;
import sh0.t_2;
import sh0.u_2;

@sh0.e_2
@t_2
@u_2
public final class BrasaVioNewPaymentViewModelFactory implements h_2<BrasaVioNewPaymentViewModel> {
  /**
   * Each field holds a provider rather than an instance, so nothing is looked up until get runs,
   * and each call receives whatever the provider returns at that moment.
   */
  public final wq0.c_2<SavedStateHandle> savedStateHandleProvider;

  public final wq0.c_2<InfoService> hostRepositoryProvider;

  public final wq0.c_2<PaymentRepository> brasaVioRepositoryProvider;

  public final wq0.c_2<AppConfigRepository> appConfigRepositoryProvider;

  public final wq0.c_2<CurrencyFormatter> formatCostAmountUseCaseProvider;

  public final wq0.c_2<ProcessInputAmountUseCase> processInputAmountUseCaseProvider;

  public final wq0.c_2<ParseGolfCashAmountUseCase> parseBrasaVioAmountUseCaseProvider;

  public final wq0.c_2<NumberFormatter> formatUtilsProvider;

  public final wq0.c_2<ResourceProvider> resourceProvider;

  public final wq0.c_2<AppStateHandler> appStateHandlerProvider;

  public final wq0.c_2<AnalyticsTracker> analyticsTrackerProvider;

  public final wq0.c_2<AppLifecycleObserver> appLifecycleObserverProvider;

  /**
   * Only stores the twelve providers and calls none of them, so the factory can be built before
   * any dependency is available.
   */
  public BrasaVioNewPaymentViewModelFactory(wq0.c_2<SavedStateHandle> savedStateHandleProvider,
      wq0.c_2<InfoService> hostRepositoryProvider,
      wq0.c_2<PaymentRepository> brasaVioRepositoryProvider,
      wq0.c_2<AppConfigRepository> appConfigRepositoryProvider,
      wq0.c_2<CurrencyFormatter> formatCostAmountUseCaseProvider,
      wq0.c_2<ProcessInputAmountUseCase> processInputAmountUseCaseProvider,
      wq0.c_2<ParseGolfCashAmountUseCase> parseBrasaVioAmountUseCaseProvider,
      wq0.c_2<NumberFormatter> formatUtilsProvider,
      wq0.c_2<ResourceProvider> resourceProvider, wq0.c_2<AppStateHandler> appStateHandlerProvider,
      wq0.c_2<AnalyticsTracker> analyticsTrackerProvider,
      wq0.c_2<AppLifecycleObserver> appLifecycleObserverProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.hostRepositoryProvider = hostRepositoryProvider;
    this.brasaVioRepositoryProvider = brasaVioRepositoryProvider;
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
    this.formatCostAmountUseCaseProvider = formatCostAmountUseCaseProvider;
    this.processInputAmountUseCaseProvider = processInputAmountUseCaseProvider;
    this.parseBrasaVioAmountUseCaseProvider = parseBrasaVioAmountUseCaseProvider;
    this.formatUtilsProvider = formatUtilsProvider;
    this.resourceProvider = resourceProvider;
    this.appStateHandlerProvider = appStateHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
  }

  @Override
  public BrasaVioNewPaymentViewModel get() {
    // Each provider is called exactly once per get, in constructor order. A provider that throws
    // stops construction before any later provider is asked.
    SavedStateHandle savedStateHandle = savedStateHandleProvider.get();
    InfoService hostRepository = hostRepositoryProvider.get();
    PaymentRepository brasaVioRepository = brasaVioRepositoryProvider.get();
    AppConfigRepository appConfigRepository = appConfigRepositoryProvider.get();
    CurrencyFormatter formatCostAmountUseCase = formatCostAmountUseCaseProvider.get();
    ProcessInputAmountUseCase processInputAmountUseCase = processInputAmountUseCaseProvider.get();
    ParseGolfCashAmountUseCase parseBrasaVioAmountUseCase = parseBrasaVioAmountUseCaseProvider.get();
    NumberFormatter formatUtils = formatUtilsProvider.get();
    // The argument order must match the view-model constructor's parameter list, which newInstance
    // repeats.
    BrasaVioNewPaymentViewModel model = new BrasaVioNewPaymentViewModel(savedStateHandle, hostRepository, brasaVioRepository, appConfigRepository, formatCostAmountUseCase, processInputAmountUseCase, parseBrasaVioAmountUseCase, formatUtils);
    // The remaining dependencies are field-injected after construction.
    model.resourceProvider = resourceProvider.get();
    model.appStateHandler = appStateHandlerProvider.get();
    model.analyticsTracker = analyticsTrackerProvider.get();
    model.appLifecycleObserver = appLifecycleObserverProvider.get();
    // The model is returned only after all four fields are set, so callers never receive it
    // half-injected.
    return model;
  }

  /**
   * Does the same as the constructor and caches nothing, so each call returns a new factory.
   */
  public static BrasaVioNewPaymentViewModelFactory create(
      wq0.c_2<SavedStateHandle> savedStateHandleProvider,
      wq0.c_2<InfoService> hostRepositoryProvider,
      wq0.c_2<PaymentRepository> brasaVioRepositoryProvider,
      wq0.c_2<AppConfigRepository> appConfigRepositoryProvider,
      wq0.c_2<CurrencyFormatter> formatCostAmountUseCaseProvider,
      wq0.c_2<ProcessInputAmountUseCase> processInputAmountUseCaseProvider,
      wq0.c_2<ParseGolfCashAmountUseCase> parseBrasaVioAmountUseCaseProvider,
      wq0.c_2<NumberFormatter> formatUtilsProvider,
      wq0.c_2<ResourceProvider> resourceProvider, wq0.c_2<AppStateHandler> appStateHandlerProvider,
      wq0.c_2<AnalyticsTracker> analyticsTrackerProvider,
      wq0.c_2<AppLifecycleObserver> appLifecycleObserverProvider) {
    return new BrasaVioNewPaymentViewModelFactory(savedStateHandleProvider, hostRepositoryProvider, brasaVioRepositoryProvider, appConfigRepositoryProvider, formatCostAmountUseCaseProvider, processInputAmountUseCaseProvider, parseBrasaVioAmountUseCaseProvider, formatUtilsProvider, resourceProvider, appStateHandlerProvider, analyticsTrackerProvider, appLifecycleObserverProvider);
  }

  /**
   * Builds a view model from values that are already resolved and leaves the four field
   * dependencies unset. A caller that needs them must inject them afterwards, for example through
   * BrasaVioNewPaymentViewModelMembersInjector.h.
   */
  public static BrasaVioNewPaymentViewModel newInstance(SavedStateHandle savedStateHandle,
      InfoService hostRepository, PaymentRepository brasaVioRepository,
      AppConfigRepository appConfigRepository, CurrencyFormatter formatCostAmountUseCase,
      ProcessInputAmountUseCase processInputAmountUseCase, ParseGolfCashAmountUseCase parseBrasaVioAmountUseCase,
      NumberFormatter formatUtils) {
    return new BrasaVioNewPaymentViewModel(savedStateHandle, hostRepository, brasaVioRepository, appConfigRepository, formatCostAmountUseCase, processInputAmountUseCase, parseBrasaVioAmountUseCase, formatUtils);
  }
}
