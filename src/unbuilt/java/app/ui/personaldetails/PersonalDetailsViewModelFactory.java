/*
 * Supplies PersonalDetailsViewModel instances from five stored c_2 objects. Each get() call builds
 * the view model through newInstance, passing the account repository value to it. It then assigns
 * the resource provider, app state handler, analytics tracker and lifecycle observer fields from
 * the other four. create is a static shortcut for the constructor, and newInstance is the only
 * place here that calls the view model constructor.
 */
package app.ui.personaldetails;

import com.evsara.admin.presentation.ui.account.personal.PersonalDetailsViewModel;

import sh0.h_2;
import sh0.t_2;
import sh0.u_2;

import di.support.c_2;

import account.AccountRepository;

import inject.ResourceProvider;

import app.state2.AppStateHandler;

import app.analytics.AnalyticsTracker;

import app.lifecycle.AppLifecycleObserver;

@sh0.e_2
@t_2
@u_2
public final class PersonalDetailsViewModelFactory implements h_2<PersonalDetailsViewModel> {
  /**
   * Only this c_2 feeds the view model's constructor; the four below feed fields that are set
   * after construction.
   */
  public final c_2<AccountRepository> accountRepositoryProvider;

  public final c_2<ResourceProvider> resourceProvider;

  public final c_2<AppStateHandler> appStateHandlerProvider;

  public final c_2<AnalyticsTracker> analyticsTrackerProvider;

  public final c_2<AppLifecycleObserver> appLifecycleObserverProvider;

  public PersonalDetailsViewModelFactory(c_2<AccountRepository> accountRepositoryProvider,
      c_2<ResourceProvider> resourceProvider,
      c_2<AppStateHandler> appStateHandlerProvider,
      c_2<AnalyticsTracker> analyticsTrackerProvider,
      c_2<AppLifecycleObserver> appLifecycleObserverProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.appStateHandlerProvider = appStateHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
  }

  /**
   * Fields can only be assigned after newInstance has returned the object, so construction comes
   * first. get() is called on every stored c_2 on each call, so nothing is kept from one call to
   * the next.
   */
  @Override
  public PersonalDetailsViewModel get() {
    PersonalDetailsViewModel instance = newInstance(accountRepositoryProvider.get());
    instance.resourceProvider = resourceProvider.get();
    instance.appStateHandler = appStateHandlerProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
    instance.appLifecycleObserver = appLifecycleObserverProvider.get();
    return instance;
  }

  public static PersonalDetailsViewModelFactory create(
      c_2<AccountRepository> accountRepositoryProvider,
      c_2<ResourceProvider> resourceProvider,
      c_2<AppStateHandler> appStateHandlerProvider,
      c_2<AnalyticsTracker> analyticsTrackerProvider,
      c_2<AppLifecycleObserver> appLifecycleObserverProvider) {
    return new PersonalDetailsViewModelFactory(accountRepositoryProvider, resourceProvider, appStateHandlerProvider, analyticsTrackerProvider, appLifecycleObserverProvider);
  }

  public static PersonalDetailsViewModel newInstance(AccountRepository accountRepository) {
    return new PersonalDetailsViewModel(accountRepository);
  }
}
