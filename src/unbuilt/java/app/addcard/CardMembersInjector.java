/*
 * Dagger members injector that sets four fields of an already constructed AddCardViewModel, each
 * from its own Provider. injectMembers runs the four private setters in a fixed order and calls
 * get() on each provider once per injection.
 */
package app.addcard;

import app.analytics.AnalyticsTracker;
import app.lifecycle.AppLifecycleObserver;
import app.resources.ResourceProvider;
import app.state2.AppStateHandler;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class CardMembersInjector implements MembersInjector<AddCardViewModel> {
    /**
     * Field names do not follow the types they hold. The constructor assigns them in parameter
     * order, which is the guide to which field feeds which view model field.
     */
    public final Provider<ResourceProvider> cardProvider;
    public final Provider<AppLifecycleObserver> formatterProvider;
    public final Provider<AppStateHandler> sessionProvider;
    public final Provider<AnalyticsTracker> viewDataProvider;

    /**
     * Parameters are stored in the same order that create() accepts them.
     */
    public CardMembersInjector(Provider<ResourceProvider> provider, Provider<AppLifecycleObserver> provider2, Provider<AppStateHandler> provider3, Provider<AnalyticsTracker> provider4) {
        cardProvider = provider;
        formatterProvider = provider2;
        sessionProvider = provider3;
        viewDataProvider = provider4;
    }

    @Override
    public void injectMembers(AddCardViewModel addCardViewModel) {
        // The order of these calls is the order in which the providers are read. No call depends
        // on another's result.
        injectCard(addCardViewModel);
        injectFormat(addCardViewModel);
        injectSession(addCardViewModel);
        injectViewData(addCardViewModel);
    }

    /**
     * Static entry point that only wraps the constructor and keeps its argument order.
     */
    public static MembersInjector<AddCardViewModel> create(Provider<ResourceProvider> provider, Provider<AppLifecycleObserver> provider2, Provider<AppStateHandler> provider3, Provider<AnalyticsTracker> provider4) {
        return new CardMembersInjector(provider, provider2, provider3, provider4);
    }

    /**
     * Assigns the view model's field directly, so that field must be visible to this package.
     */
    private void injectCard(AddCardViewModel addCardViewModel) {
        addCardViewModel.resourceProvider = cardProvider.get();
    }

    private void injectFormat(AddCardViewModel addCardViewModel) {
        addCardViewModel.appLifecycleObserver = formatterProvider.get();
    }

    private void injectSession(AddCardViewModel addCardViewModel) {
        addCardViewModel.appStateHandler = sessionProvider.get();
    }

    private void injectViewData(AddCardViewModel addCardViewModel) {
        addCardViewModel.analyticsTracker = viewDataProvider.get();
    }
}
