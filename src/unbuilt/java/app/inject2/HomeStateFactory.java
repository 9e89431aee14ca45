/*
 * Builds BaseBrasaVioViewModel instances for Dagger in two stages: five providers feed the
 * constructor, then four more fill fields on the new object. get() performs both stages, but
 * newInstance performs only the first. A caller using newInstance directly must inject the four
 * fields itself, for example through HomeStateMembersInjector, which sets the same fields from
 * providers of the same types.
 */
package app.inject2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.lanbeto.BrasaVioRepository;

import datelabel.FeedRepository;

import app.usecase.utils.CurrencyFormatter;
import ui.datelabel.DateLabelFormatter;
import app.core.TimeFormatter;
import resources.ResourceProvider;
import app.state2.AppStateHandler;
import app.analytics.AnalyticsTracker;
import app.lifecycle.AppLifecycleObserver;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HomeStateFactory implements Factory<BaseBrasaVioViewModel> {
    /**
     * The providers are stored, not their values, so each call to get() asks all nine again.
     * Whether that yields shared or fresh dependencies is decided by each provider.
     */
    public final Provider<BrasaVioRepository> viewStateProvider;

    public final Provider<FeedRepository> feedProvider;

    public final Provider<CurrencyFormatter> balanceProvider;

    public final Provider<DateLabelFormatter> tabProvider;

    public final Provider<TimeFormatter> walletProvider;

    public final Provider<ResourceProvider> bookingProvider;

    public final Provider<AppStateHandler> profileProvider;

    public final Provider<AnalyticsTracker> cardProvider;

    public final Provider<AppLifecycleObserver> settingsProvider;

    public HomeStateFactory(Provider<BrasaVioRepository> viewStateProvider, Provider<FeedRepository> feedProvider, Provider<CurrencyFormatter> balanceProvider, Provider<DateLabelFormatter> tabProvider, Provider<TimeFormatter> walletProvider, Provider<ResourceProvider> bookingProvider, Provider<AppStateHandler> profileProvider, Provider<AnalyticsTracker> cardProvider, Provider<AppLifecycleObserver> settingsProvider) {
        this.viewStateProvider = viewStateProvider;
        this.feedProvider = feedProvider;
        this.balanceProvider = balanceProvider;
        this.tabProvider = tabProvider;
        this.walletProvider = walletProvider;
        this.bookingProvider = bookingProvider;
        this.profileProvider = profileProvider;
        this.cardProvider = cardProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public BaseBrasaVioViewModel get() {
        //Instantiates current instance with constructor args from component, initializes field args, and returns it.
        BaseBrasaVioViewModel instance = newInstance(viewStateProvider.get(), feedProvider.get(), balanceProvider.get(), tabProvider.get(), walletProvider.get());
        // These assignments run after the constructor returns, so the constructor cannot use these
        // four dependencies. They must stay in step with HomeStateMembersInjector.injectMembers,
        // or the two paths would wire view models differently.
        instance.resourceProvider = bookingProvider.get();
        instance.appStateHandler = profileProvider.get();
        instance.analyticsTracker = cardProvider.get();
        instance.appLifecycleObserver = settingsProvider.get();

        return instance;
    }

    //Creates the factory from the component's providers.
    public static HomeStateFactory create(Provider<BrasaVioRepository> viewStateProvider, Provider<FeedRepository> feedProvider, Provider<CurrencyFormatter> balanceProvider, Provider<DateLabelFormatter> tabProvider, Provider<TimeFormatter> walletProvider, Provider<ResourceProvider> bookingProvider, Provider<AppStateHandler> profileProvider, Provider<AnalyticsTracker> cardProvider, Provider<AppLifecycleObserver> settingsProvider) {
        // Only stores the providers; no dependency is requested until get() runs.
        return new HomeStateFactory(viewStateProvider, feedProvider, balanceProvider, tabProvider, walletProvider, bookingProvider, profileProvider, cardProvider, settingsProvider);
    }

    //Creates the view model from its constructor args.
    public static BaseBrasaVioViewModel newInstance(BrasaVioRepository viewStateProvider, FeedRepository feedProvider, CurrencyFormatter balanceProvider, DateLabelFormatter tabProvider, TimeFormatter walletProvider) {
        // Leaves resourceProvider, appStateHandler, analyticsTracker and appLifecycleObserver
        // unset. The argument order must match the view model's constructor.
        return new BaseBrasaVioViewModel(viewStateProvider, feedProvider, balanceProvider, tabProvider, walletProvider);
    }
}
