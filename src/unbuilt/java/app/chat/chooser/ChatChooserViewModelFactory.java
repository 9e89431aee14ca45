/*
 * Builds ChatChooserViewModel instances from seven providers. get() constructs the view model with
 * the integration repository, the chat host flow holder and the host context holder, each taken
 * from its provider. It then assigns four public fields from the other providers. The constructor
 * and create only store providers. newInstance covers construction alone and leaves the four
 * fields unset.
 */
package app.chat.chooser;

import com.evsara.admin.presentation.ui.chat.chatchooser.ChatChooserViewModel;

import app.analytics.AnalyticsTracker;
import app.lifecycle.AppLifecycleObserver;
import app.state2.AppStateHandler;

import chathost.ChatHostFlowDataHolder;

import di.support.Provider;

import hostcontext.HostContextDataHolder;

import integration.repository.IntegrationRepository;

import resources.ResourceProvider;

import factories.FactoryInterface;
import factories.GeneratedAnnotation;
import factories.QualifierAnnotation;
import factories.ScopeAnnotation;

@ScopeAnnotation
@QualifierAnnotation
@GeneratedAnnotation
public final class ChatChooserViewModelFactory implements FactoryInterface<ChatChooserViewModel> {
    /**
     * Each field holds a provider, not a value, so every get() queries each one anew. Whether that
     * returns a fresh or shared object depends on the provider.
     */
    public final Provider<IntegrationRepository> integrationRepositoryProvider;
    public final Provider<ChatHostFlowDataHolder> chatHostFlowDataHolderProvider;
    public final Provider<HostContextDataHolder> hostContextDataHolderProvider;
    public final Provider<ResourceProvider> resourceProvider;
    public final Provider<AppStateHandler> appStateHandlerProvider;
    public final Provider<AnalyticsTracker> analyticsTrackerProvider;
    public final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

    public ChatChooserViewModelFactory(Provider<IntegrationRepository> integrationRepositoryProvider, Provider<ChatHostFlowDataHolder> chatHostFlowDataHolderProvider, Provider<HostContextDataHolder> hostContextDataHolderProvider, Provider<ResourceProvider> resourceProvider, Provider<AppStateHandler> appStateHandlerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
        this.integrationRepositoryProvider = integrationRepositoryProvider;
        this.chatHostFlowDataHolderProvider = chatHostFlowDataHolderProvider;
        this.hostContextDataHolderProvider = hostContextDataHolderProvider;
        this.resourceProvider = resourceProvider;
        this.appStateHandlerProvider = appStateHandlerProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    }

    /**
     * Has the same effect as the constructor and caches nothing, so repeated calls make separate
     * factories over the same providers.
     */
    public static ChatChooserViewModelFactory create(Provider<IntegrationRepository> integrationRepositoryProvider, Provider<ChatHostFlowDataHolder> chatHostFlowDataHolderProvider, Provider<HostContextDataHolder> hostContextDataHolderProvider, Provider<ResourceProvider> resourceProvider, Provider<AppStateHandler> appStateHandlerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
        return new ChatChooserViewModelFactory(integrationRepositoryProvider, chatHostFlowDataHolderProvider, hostContextDataHolderProvider, resourceProvider, appStateHandlerProvider, analyticsTrackerProvider, appLifecycleObserverProvider);
    }

    /**
     * Supplies only the constructor dependencies. resourceProvider, appStateHandler,
     * analyticsTracker and appLifecycleObserver must still be assigned on the result.
     */
    public static ChatChooserViewModel newInstance(final IntegrationRepository integrationRepository, final ChatHostFlowDataHolder chatHostFlowDataHolder, final HostContextDataHolder hostContextDataHolder) {
        return new ChatChooserViewModel(
            integrationRepository,
            chatHostFlowDataHolder,
            hostContextDataHolder
        );
    }

    @Override
    public ChatChooserViewModel get() {
        // The three constructor arguments are fetched in the order repository, flow holder, host
        // context holder.
        ChatChooserViewModel instance = newInstance(
            integrationRepositoryProvider.get(),
            chatHostFlowDataHolderProvider.get(),
            hostContextDataHolderProvider.get()
        );
        // These four are assigned after the constructor has finished, so logic run by the
        // constructor does not see them.
        instance.resourceProvider = resourceProvider.get();
        instance.appStateHandler = appStateHandlerProvider.get();
        instance.analyticsTracker = analyticsTrackerProvider.get();
        instance.appLifecycleObserver = appLifecycleObserverProvider.get();
        // Each call produces a distinct view model; no instance is reused.
        return instance;
    }
}
