/*
 * Fills the four field-injected dependencies of a PaymentSummaryViewModel that already exists.
 * injectMembers takes one value from each provider and writes it into the matching public field of
 * the instance. These are the same four assignments that PaymentSummaryViewModelFactory.get makes
 * after construction, so the two must be kept in step when a field is added or removed.
 */
package app.brasavio.payment;

import com.evsara.admin.presentation.ui.brasavio.paymentsummary.PaymentSummaryViewModel;

import app.analytics.AnalyticsTracker;
import app.lifecycle.AppLifecycleObserver;
import app.state2.AppStateHandler;

import di.support.Provider;

import resources.ResourceProvider;

import bindings.MembersInjector;

import factories.QualifierAnnotation;
import factories.ScopeAnnotation;

@ScopeAnnotation
@QualifierAnnotation
public final class PaymentSummaryViewModelMembersInjector implements MembersInjector<PaymentSummaryViewModel> {
    /**
     * Providers are kept rather than values, so each injection asks them again.
     */
    public final Provider<ResourceProvider> resourceProvider;
    public final Provider<AppStateHandler> appStateHandlerProvider;
    public final Provider<AnalyticsTracker> analyticsTrackerProvider;
    public final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

    public PaymentSummaryViewModelMembersInjector(Provider<ResourceProvider> resourceProvider, Provider<AppStateHandler> appStateHandlerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
        this.resourceProvider = resourceProvider;
        this.appStateHandlerProvider = appStateHandlerProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    }

    /**
     * Returns the injector typed as the MembersInjector interface. It builds a new injector on
     * each call.
     */
    public static MembersInjector<PaymentSummaryViewModel> create(Provider<ResourceProvider> resourceProvider, Provider<AppStateHandler> appStateHandlerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
        return new PaymentSummaryViewModelMembersInjector(resourceProvider, appStateHandlerProvider, analyticsTrackerProvider, appLifecycleObserverProvider);
    }

    @Override
    public void injectMembers(PaymentSummaryViewModel instance) {
        instance.resourceProvider = resourceProvider.get();
        instance.appStateHandler = appStateHandlerProvider.get();
        instance.analyticsTracker = analyticsTrackerProvider.get();
        instance.appLifecycleObserver = appLifecycleObserverProvider.get();
    }
}
