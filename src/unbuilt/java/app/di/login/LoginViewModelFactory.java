/*
 * Builds the login view model for dependency injection in two steps. The account repository and
 * input validator go to its constructor, then four providers fill its public fields. Each get()
 * resolves every provider again and yields a new view model. create() and the constructor only
 * store the six providers. newInstance() performs just the constructor step.
 */
package app.di.login;

import com.evsara.admin.presentation.ui.onboarding.login.LoginViewModel;

import account.AccountRepository;

import app.analytics.AnalyticsTracker;
import app.lifecycle.AppLifecycleObserver;
import app.state2.AppStateHandler;
import app.usecase.utils.ValidateInputFieldUseCase;

import javax.inject.Provider;

import resources.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LoginViewModelFactory implements Factory<LoginViewModel> {
  /**
   * The first two providers feed the constructor. The remaining four are used only for field
   * assignment after construction.
   */
  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<ValidateInputFieldUseCase> validateInputFieldUseCaseProvider;

  public final Provider<ResourceProvider> resourceProvider;

  public final Provider<AppStateHandler> appStateHandlerProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  public LoginViewModelFactory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<ValidateInputFieldUseCase> validateInputFieldUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AppStateHandler> appStateHandlerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.validateInputFieldUseCaseProvider = validateInputFieldUseCaseProvider;
    this.resourceProvider = resourceProvider;
    this.appStateHandlerProvider = appStateHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
  }

  @Override
  public LoginViewModel get() {
    // The fields below are assigned after construction, so the view model's constructor and
    // initializers see them at their default values.
    LoginViewModel instance = newInstance(accountRepositoryProvider.get(), validateInputFieldUseCaseProvider.get());
    // Providers are resolved in order; an exception from any of them aborts get() with no view
    // model returned.
    instance.resourceProvider = resourceProvider.get();
    instance.appStateHandler = appStateHandlerProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
    instance.appLifecycleObserver = appLifecycleObserverProvider.get();
    return instance;
  }

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public static LoginViewModelFactory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ValidateInputFieldUseCase> validateInputFieldUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AppStateHandler> appStateHandlerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    return new LoginViewModelFactory(accountRepositoryProvider, validateInputFieldUseCaseProvider, resourceProvider, appStateHandlerProvider, analyticsTrackerProvider, appLifecycleObserverProvider);
  }

  /**
   * Builds the view model from already resolved values without touching the providers. Its four
   * injectable fields stay unset until a caller assigns them, as get() or the members injector
   * does.
   */
  public static LoginViewModel newInstance(AccountRepository accountRepository,
      ValidateInputFieldUseCase validateInputFieldUseCase) {
    return new LoginViewModel(accountRepository, validateInputFieldUseCase);
  }
}
