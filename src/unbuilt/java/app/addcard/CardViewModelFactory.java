/*
 * Dagger factory for AddCardViewModel that combines constructor injection with field injection.
 * get() first builds the view model through newInstance from four providers. It then assigns four
 * more providers directly to the resourceProvider, appLifecycleObserver, appStateHandler and
 * analyticsTracker fields, which are the same fields CardMembersInjector sets. Each get() reads
 * all eight providers in that order and returns a new view model.
 */
package app.addcard;

import account.repository.AccountRepository;
import app.analytics.AnalyticsTracker;
import app.core.TimeFormatter;
import app.identity.IdResult;
import app.lifecycle.AppLifecycleObserver;
import app.resources.ResourceProvider;
import app.state2.AppStateHandler;
import app.usecase.utils.ValidateInputFieldUseCase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CardViewModelFactory implements Factory<AddCardViewModel> {
    /**
     * Field names do not track the types they hold, so the constructor order is the guide: the
     * first four feed the view model's constructor and the last four its injected fields.
     */
    public final Provider<IdResult> authProvider;
    public final Provider<AccountRepository> cardRepositoryProvider;
    public final Provider<ValidateInputFieldUseCase> configProvider;
    public final Provider<TimeFormatter> analyticsProvider;
    public final Provider<ResourceProvider> resourcesProvider;
    public final Provider<AppLifecycleObserver> formatProvider;
    public final Provider<AppStateHandler> subscriptionProvider;
    public final Provider<AnalyticsTracker> paymentMethodProvider;

    public CardViewModelFactory(Provider<IdResult> provider, Provider<AccountRepository> provider2, Provider<ValidateInputFieldUseCase> provider3, Provider<TimeFormatter> provider4, Provider<ResourceProvider> provider5, Provider<AppLifecycleObserver> provider6, Provider<AppStateHandler> provider7, Provider<AnalyticsTracker> provider8) {
        authProvider = provider;
        cardRepositoryProvider = provider2;
        configProvider = provider3;
        analyticsProvider = provider4;
        resourcesProvider = provider5;
        formatProvider = provider6;
        subscriptionProvider = provider7;
        paymentMethodProvider = provider8;
    }

    @Override
    public AddCardViewModel get() {
        // Constructor arguments are resolved and the view model is built before any field is set.
        // Code running inside the AddCardViewModel constructor therefore sees these four fields
        // still unset.
        AddCardViewModel addCardViewModel = newInstance(authProvider.get(), cardRepositoryProvider.get(), configProvider.get(), analyticsProvider.get());
        addCardViewModel.resourceProvider = resourcesProvider.get();
        addCardViewModel.appLifecycleObserver = formatProvider.get();
        addCardViewModel.appStateHandler = subscriptionProvider.get();
        addCardViewModel.analyticsTracker = paymentMethodProvider.get();
        return addCardViewModel;
    }

    public static CardViewModelFactory create(Provider<IdResult> provider, Provider<AccountRepository> provider2, Provider<ValidateInputFieldUseCase> provider3, Provider<TimeFormatter> provider4, Provider<ResourceProvider> provider5, Provider<AppLifecycleObserver> provider6, Provider<AppStateHandler> provider7, Provider<AnalyticsTracker> provider8) {
        return new CardViewModelFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    /**
     * Static, so a view model can be built without a factory instance. Arguments are passed
     * straight through in the same order.
     */
    public static AddCardViewModel newInstance(IdResult idResult, AccountRepository accountRepository, ValidateInputFieldUseCase validateInputFieldUseCase, TimeFormatter timeFormatter) {
        return new AddCardViewModel(idResult, accountRepository, validateInputFieldUseCase, timeFormatter);
    }
}
