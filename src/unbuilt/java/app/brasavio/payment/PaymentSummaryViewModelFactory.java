/*
 * Builds PaymentSummaryViewModel instances from seven providers. get() first constructs the view
 * model with the repository, currency formatter and analytics holder taken from their providers.
 * It then assigns four public fields from the remaining providers. The constructor and create only
 * store the providers. newInstance is the constructor-only step and leaves those four fields for
 * the caller to set.
 */
package app.brasavio.payment;

import com.evsara.admin.presentation.ui.brasavio.paymentsummary.PaymentSummaryViewModel;

import app.analytics.AnalyticsTracker;
import app.lifecycle.AppLifecycleObserver;
import app.state2.AppStateHandler;
import app.usecase.utils.CurrencyFormatter;

import di.support.Provider;

import brasavio.repository.PaymentRepository;

import resources.ResourceProvider;

import tracking.AnalyticsDataHolder;

import factories.FactoryInterface;
import factories.GeneratedAnnotation;
import factories.QualifierAnnotation;
import factories.ScopeAnnotation;

@ScopeAnnotation
@QualifierAnnotation
@GeneratedAnnotation
public final class PaymentSummaryViewModelFactory implements FactoryInterface<PaymentSummaryViewModel> {
    /**
     * Each field holds a provider rather than a value, so every get() asks each provider again.
     * Whether that yields a new or a shared object is up to the provider.
     */
    public final Provider<PaymentRepository> brasaVioRepositoryProvider;
    public final Provider<CurrencyFormatter> formatCostAmountUseCaseProvider;
    public final Provider<AnalyticsDataHolder> analyticsDataHolderProvider;
    public final Provider<ResourceProvider> resourceProvider;
    public final Provider<AppStateHandler> appStateHandlerProvider;
    public final Provider<AnalyticsTracker> analyticsTrackerProvider;
    public final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

    public PaymentSummaryViewModelFactory(Provider<PaymentRepository> brasaVioRepositoryProvider,
            Provider<CurrencyFormatter> formatCostAmountUseCaseProvider,
            Provider<AnalyticsDataHolder> analyticsDataHolderProvider,
            Provider<ResourceProvider> resourceProvider,
            Provider<AppStateHandler> appStateHandlerProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider,
            Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
        this.brasaVioRepositoryProvider = brasaVioRepositoryProvider;
        this.formatCostAmountUseCaseProvider = formatCostAmountUseCaseProvider;
        this.analyticsDataHolderProvider = analyticsDataHolderProvider;
        this.resourceProvider = resourceProvider;
        this.appStateHandlerProvider = appStateHandlerProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    }

    /**
     * Behaves the same as the constructor and keeps no cache, so two calls return two factories
     * over the same providers.
     */
    public static PaymentSummaryViewModelFactory create(
            Provider<PaymentRepository> brasaVioRepositoryProvider,
            Provider<CurrencyFormatter> formatCostAmountUseCaseProvider,
            Provider<AnalyticsDataHolder> analyticsDataHolderProvider,
            Provider<ResourceProvider> resourceProvider,
            Provider<AppStateHandler> appStateHandlerProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider,
            Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
        return new PaymentSummaryViewModelFactory(brasaVioRepositoryProvider,
                formatCostAmountUseCaseProvider,
                analyticsDataHolderProvider,
                resourceProvider,
                appStateHandlerProvider,
                analyticsTrackerProvider,
                appLifecycleObserverProvider);
    }

    /**
     * Passes only the three constructor dependencies. An instance made here still needs
     * resourceProvider, appStateHandler, analyticsTracker and appLifecycleObserver assigned
     * afterwards, as get() does next.
     */
    public static PaymentSummaryViewModel newInstance(
            final PaymentRepository brasaVioRepository,
            final CurrencyFormatter formatCostAmountUseCase,
            final AnalyticsDataHolder analyticsDataHolder) {
        return new PaymentSummaryViewModel(
            brasaVioRepository, formatCostAmountUseCase, analyticsDataHolder);
    }

    @Override
    public PaymentSummaryViewModel get() {
        PaymentSummaryViewModel instance = newInstance(brasaVioRepositoryProvider.get(),
                formatCostAmountUseCaseProvider.get(),
                analyticsDataHolderProvider.get());
        // These four are written only after the constructor has returned, so code run inside the
        // constructor cannot see the values set here.
        instance.resourceProvider = resourceProvider.get();
        instance.appStateHandler = appStateHandlerProvider.get();
        instance.analyticsTracker = analyticsTrackerProvider.get();
        instance.appLifecycleObserver = appLifecycleObserverProvider.get();
        // Nothing is cached here: each call to get() returns a newly constructed view model.
        return instance;
    }
}
