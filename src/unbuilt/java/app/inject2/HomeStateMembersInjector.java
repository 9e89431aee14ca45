/*
 * Fills four fields of an existing BaseBrasaVioViewModel from Dagger providers. These are the same
 * four fields that HomeStateFactory.get sets after construction, so objects built either way end
 * up wired alike.
 */
package app.inject2;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import resources.ResourceProvider;
import app.state2.AppStateHandler;
import app.analytics.AnalyticsTracker;
import app.lifecycle.AppLifecycleObserver;

@DaggerGenerated
@QualifierMetadata
public final class HomeStateMembersInjector implements MembersInjector<BaseBrasaVioViewModel> {
    /**
     * Supplies the instance's resourceProvider field.
     */
    public final Provider<ResourceProvider> balanceProvider;

    public final Provider<AppStateHandler> profileProvider;

    public final Provider<AnalyticsTracker> cardProvider;

    public final Provider<AppLifecycleObserver> settingsProvider;

    public HomeStateMembersInjector(Provider<ResourceProvider> balanceProvider, Provider<AppStateHandler> profileProvider, Provider<AnalyticsTracker> cardProvider, Provider<AppLifecycleObserver> settingsProvider) {
        this.balanceProvider = balanceProvider;
        this.profileProvider = profileProvider;
        this.cardProvider = cardProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Only stores the providers; nothing is requested until injectMembers runs.
     */
    public static MembersInjector<BaseBrasaVioViewModel> create(Provider<ResourceProvider> balanceProvider, Provider<AppStateHandler> profileProvider, Provider<AnalyticsTracker> cardProvider, Provider<AppLifecycleObserver> settingsProvider) {
        return new HomeStateMembersInjector(balanceProvider, profileProvider, cardProvider, settingsProvider);
    }

    //Performs member-injection on an instance of BaseBrasaVioViewModel
    @Override
    public void injectMembers(BaseBrasaVioViewModel instance) {
        // Overwrites whatever the four fields held and calls each provider once per injection, so
        // injecting the same instance twice requests the values again.
        instance.resourceProvider = balanceProvider.get();
        instance.appStateHandler = profileProvider.get();
        instance.analyticsTracker = cardProvider.get();
        instance.appLifecycleObserver = settingsProvider.get();
    }
}
