/*
 * Completes a BrasaVioNewPaymentViewModel that already exists by filling its four public
 * dependency fields from providers. It implements g_2, whose h method takes the instance to fill,
 * and create is a static shortcut for the constructor. BrasaVioNewPaymentViewModelFactory.get
 * performs the same four assignments itself, so a view model from that get already has these
 * fields set.
 */
package brasavio.newpayment.di;

import com.evsara.admin.presentation.ui.brasavio.newpayment.BrasaVioNewPaymentViewModel;

import app.analytics.AnalyticsTracker;
import app.lifecycle.AppLifecycleObserver;
import resources.ResourceProvider;
import app.state2.AppStateHandler;

import mg0.g_2;

import sh0.t_2;

@sh0.e_2
@t_2
public final class BrasaVioNewPaymentViewModelMembersInjector implements g_2<BrasaVioNewPaymentViewModel> {
  public final wq0.c_2<ResourceProvider> resourceProvider;

  public final wq0.c_2<AppStateHandler> appStateHandlerProvider;

  public final wq0.c_2<AnalyticsTracker> analyticsTrackerProvider;

  public final wq0.c_2<AppLifecycleObserver> appLifecycleObserverProvider;

  public BrasaVioNewPaymentViewModelMembersInjector(wq0.c_2<ResourceProvider> resourceProvider,
      wq0.c_2<AppStateHandler> appStateHandlerProvider,
      wq0.c_2<AnalyticsTracker> analyticsTrackerProvider,
      wq0.c_2<AppLifecycleObserver> appLifecycleObserverProvider) {
    this.resourceProvider = resourceProvider;
    this.appStateHandlerProvider = appStateHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
  }

  /**
   * Returns the injector typed as g_2, so callers depend only on that interface.
   */
  public static g_2<BrasaVioNewPaymentViewModel> create(
      wq0.c_2<ResourceProvider> resourceProvider,
      wq0.c_2<AppStateHandler> appStateHandlerProvider,
      wq0.c_2<AnalyticsTracker> analyticsTrackerProvider,
      wq0.c_2<AppLifecycleObserver> appLifecycleObserverProvider) {
    return new BrasaVioNewPaymentViewModelMembersInjector(resourceProvider, appStateHandlerProvider, analyticsTrackerProvider, appLifecycleObserverProvider);
  }

  /**
   * Each call asks all four providers again and overwrites whatever the fields already hold, so a
   * second call on the same instance replaces the first set of values.
   */
  @Override
  public void h(BrasaVioNewPaymentViewModel instance) {
    instance.resourceProvider = resourceProvider.get();
    instance.appStateHandler = appStateHandlerProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
    instance.appLifecycleObserver = appLifecycleObserverProvider.get();
  }
}
