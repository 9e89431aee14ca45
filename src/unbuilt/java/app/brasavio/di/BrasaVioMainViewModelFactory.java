/*
 * Builds the main view model from ten providers: six supply constructor arguments and four supply
 * fields assigned after construction. create stores the providers in a new factory, and get
 * resolves every provider on each call and returns a fresh view model. newInstance builds one
 * directly from already resolved arguments but leaves the four fields unset. A caller of
 * newInstance must set those fields itself, for example through BrasaVioMainMembersInjector.
 */
package app.brasavio.di;

import androidx.lifecycle.SavedStateHandle;

import app.analytics.AnalyticsTracker;

import app.analytics.data.AnalyticsDataHolder;

import app.core.TimeFormatter;

import app.info.InfoService;

import app.inject.internal.FactoryInterface;
import app.inject.internal.GeneratedAnnotation;
import app.inject.internal.ProvidesAnnotation;
import app.inject.internal.QualifierAnnotation;

import app.lifecycle.AppLifecycleObserver;

import app.resources.ResourceProvider;

import app.state2.AppStateHandler;

import app.usecase.utils.CurrencyFormatter;

import com.evsara.admin.presentation.ui.brasavio.main.BrasaVioMainViewModel;

import di.support.Provider;

import brasavio.repository.PaymentRepository;

@ProvidesAnnotation
@GeneratedAnnotation
@QualifierAnnotation
public final class BrasaVioMainViewModelFactory implements FactoryInterface<BrasaVioMainViewModel> {
    /**
     * The first six providers feed the constructor in this order. Several field names, such as
     * hostRepositoryProvider for InfoService, differ from their types, so match them by position
     * and type.
     */
    public final Provider<SavedStateHandle> savedStateHandleProvider;

    public final Provider<InfoService> hostRepositoryProvider;

    public final Provider<PaymentRepository> brasaVioRepositoryProvider;

    public final Provider<CurrencyFormatter> formatCostAmountUseCaseProvider;

    public final Provider<TimeFormatter> dateUtilsProvider;

    public final Provider<AnalyticsDataHolder> paymentAnalyticsDataHolderProvider;

    /**
     * These last four providers feed the fields that get assigns after construction.
     */
    public final Provider<ResourceProvider> resourceProvider;

    public final Provider<AppStateHandler> appStateHandlerProvider;

    public final Provider<AnalyticsTracker> analyticsTrackerProvider;

    public final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

    /**
     * Providers are stored as given; a null one only fails, with a NullPointerException, when get
     * calls it.
     */
    public BrasaVioMainViewModelFactory(
            Provider<SavedStateHandle> savedStateHandleProvider,
            Provider<InfoService> hostRepositoryProvider,
            Provider<PaymentRepository> brasaVioRepositoryProvider,
            Provider<CurrencyFormatter> formatCostAmountUseCaseProvider,
            Provider<TimeFormatter> dateUtilsProvider,
            Provider<AnalyticsDataHolder> paymentAnalyticsDataHolderProvider,
            Provider<ResourceProvider> resourceProvider,
            Provider<AppStateHandler> appStateHandlerProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider,
            Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.hostRepositoryProvider = hostRepositoryProvider;
        this.brasaVioRepositoryProvider = brasaVioRepositoryProvider;
        this.formatCostAmountUseCaseProvider = formatCostAmountUseCaseProvider;
        this.dateUtilsProvider = dateUtilsProvider;
        this.paymentAnalyticsDataHolderProvider = paymentAnalyticsDataHolderProvider;
        this.resourceProvider = resourceProvider;
        this.appStateHandlerProvider = appStateHandlerProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    }

    /**
     * Resolves all ten providers on each call, the constructor ones first and then the four field
     * ones. Any side effects of provider lookups happen in that order.
     */
    @Override
    public BrasaVioMainViewModel get() {
        // The six constructor providers are resolved in declaration order. That order must match
        // the constructor's parameters, which newInstance repeats.
        BrasaVioMainViewModel instance = new BrasaVioMainViewModel(savedStateHandleProvider.get(), hostRepositoryProvider.get(), brasaVioRepositoryProvider.get(), formatCostAmountUseCaseProvider.get(), dateUtilsProvider.get(), paymentAnalyticsDataHolderProvider.get());
        // These four assignments must match BrasaVioMainMembersInjector.injectMembers; if a field
        // is added in one place and not the other, instances built by different paths differ.
        instance.resourceProvider = resourceProvider.get();
        instance.appStateHandler = appStateHandlerProvider.get();
        instance.analyticsTracker = analyticsTrackerProvider.get();
        instance.appLifecycleObserver = appLifecycleObserverProvider.get();
        // Every call returns a new instance; the factory caches nothing.
        return instance;
    }

    /**
     * Only stores the providers; none is resolved until get is called.
     */
    public static BrasaVioMainViewModelFactory create(
            Provider<SavedStateHandle> savedStateHandleProvider,
            Provider<InfoService> hostRepositoryProvider,
            Provider<PaymentRepository> brasaVioRepositoryProvider,
            Provider<CurrencyFormatter> formatCostAmountUseCaseProvider,
            Provider<TimeFormatter> dateUtilsProvider,
            Provider<AnalyticsDataHolder> paymentAnalyticsDataHolderProvider,
            Provider<ResourceProvider> resourceProvider,
            Provider<AppStateHandler> appStateHandlerProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider,
            Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
        return new BrasaVioMainViewModelFactory(savedStateHandleProvider, hostRepositoryProvider, brasaVioRepositoryProvider, formatCostAmountUseCaseProvider, dateUtilsProvider, paymentAnalyticsDataHolderProvider, resourceProvider, appStateHandlerProvider, analyticsTrackerProvider, appLifecycleObserverProvider);
    }

    /**
     * Sets none of the four fields that get assigns. A view model from here lacks
     * resourceProvider, appStateHandler, analyticsTracker and appLifecycleObserver until they are
     * injected separately.
     */
    public static BrasaVioMainViewModel newInstance(SavedStateHandle savedStateHandle,
                                                    InfoService hostRepository, PaymentRepository brasaVioRepository,
                                                    CurrencyFormatter formatCostAmountUseCase, TimeFormatter dateUtils,
                                                    AnalyticsDataHolder paymentAnalyticsDataHolder) {
        return new BrasaVioMainViewModel(savedStateHandle, hostRepository, brasaVioRepository, formatCostAmountUseCase, dateUtils, paymentAnalyticsDataHolder);
    }
}
