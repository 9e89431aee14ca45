/*
 * Writes the four field-injected dependencies into an existing ChatChooserViewModel. injectMembers
 * fetches one value from each provider and stores it in the matching public field.
 * ChatChooserViewModelFactory.get performs the same four assignments after construction, so both
 * places need the same edits whenever these fields change.
 */
package app.chat.chooser;

import com.evsara.admin.presentation.ui.chat.chatchooser.ChatChooserViewModel;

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
public final class ChatChooserViewModelMembersInjector implements MembersInjector<ChatChooserViewModel> {
    /**
     * Only providers are held, so each injectMembers call fetches fresh values.
     */
    public final Provider<ResourceProvider> resourceProvider;
    public final Provider<AppStateHandler> appStateHandlerProvider;
    public final Provider<AnalyticsTracker> analyticsTrackerProvider;
    public final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

    public ChatChooserViewModelMembersInjector(Provider<ResourceProvider> resourceProvider, Provider<AppStateHandler> appStateHandlerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
        this.resourceProvider = resourceProvider;
        this.appStateHandlerProvider = appStateHandlerProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    }

    /**
     * Returns a new injector typed as the MembersInjector interface.
     */
    public static MembersInjector<ChatChooserViewModel> create(Provider<ResourceProvider> resourceProvider, Provider<AppStateHandler> appStateHandlerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
        return new ChatChooserViewModelMembersInjector(resourceProvider, appStateHandlerProvider, analyticsTrackerProvider, appLifecycleObserverProvider);
    }

    @Override
    public void injectMembers(ChatChooserViewModel instance) {
        instance.resourceProvider = resourceProvider.get();
        instance.appStateHandler = appStateHandlerProvider.get();
        instance.analyticsTracker = analyticsTrackerProvider.get();
        instance.appLifecycleObserver = appLifecycleObserverProvider.get();
    }
}
