/*
 * Builds NotificationsSettingsViewModel objects from six instance providers held in final fields.
 * Two provided values go to the view model's constructor through newInstance, and the other four
 * are written into its fields right after, matching what the members injector in this package
 * does. Each get call asks every provider once, so whether objects are shared between view models
 * depends on those providers. The static create method and the constructor take the same arguments
 * in the same order.
 */
package app.notifications.settings;

import app.analytics.AnalyticsTracker;

import app.lifecycle.AppLifecycleObserver;

import app.state2.AppStateHandler;

import com.evsara.admin.presentation.ui.account.notifications.NotificationsSettingsViewModel;

import injection.FactoryInterface;
import injection.GeneratedAnnotation;
import injection.MetadataAnnotation;
import injection.QualifierAnnotation;

import integration.repository.IntegrationRepository;

import notifications.NotificationsSettingsService;

import providers.InstanceProvider;

import resources.ResourceProvider;

@GeneratedAnnotation
@MetadataAnnotation
@QualifierAnnotation
public final class NotificationsSettingsViewModelFactory implements FactoryInterface<NotificationsSettingsViewModel> {
    public final InstanceProvider<AnalyticsTracker> analyticsTrackerProvider;

    public final InstanceProvider<AppLifecycleObserver> appLifecycleObserverProvider;

    public final InstanceProvider<AppStateHandler> appStateHandlerProvider;

    public final InstanceProvider<IntegrationRepository> integrationRepositoryProvider;

    public final InstanceProvider<NotificationsSettingsService> notificationsSettingsServiceProvider;

    public final InstanceProvider<ResourceProvider> resourceProvider;

    /**
     * Stores each provider without calling it; no value is fetched until get runs, so building the
     * factory creates no view model dependencies.
     */
    public NotificationsSettingsViewModelFactory(InstanceProvider<NotificationsSettingsService> notificationsSettingsServiceProvider,
                        InstanceProvider<IntegrationRepository> integrationRepositoryProvider,
                        InstanceProvider<ResourceProvider> resourceProvider,
                        InstanceProvider<AppStateHandler> appStateHandlerProvider, InstanceProvider<AnalyticsTracker> analyticsTrackerProvider,
                        InstanceProvider<AppLifecycleObserver> appLifecycleObserverProvider) {
        this.notificationsSettingsServiceProvider = notificationsSettingsServiceProvider;
        this.integrationRepositoryProvider = integrationRepositoryProvider;
        this.resourceProvider = resourceProvider;
        this.appStateHandlerProvider = appStateHandlerProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    }

    /**
     * Static wrapper over the constructor with the same parameter order; each call returns a new
     * factory.
     */
    public static NotificationsSettingsViewModelFactory create(InstanceProvider<NotificationsSettingsService> notificationsSettingsServiceProvider,
                                InstanceProvider<IntegrationRepository> integrationRepositoryProvider,
                                InstanceProvider<ResourceProvider> resourceProvider,
                                InstanceProvider<AppStateHandler> appStateHandlerProvider, InstanceProvider<AnalyticsTracker> analyticsTrackerProvider,
                                InstanceProvider<AppLifecycleObserver> appLifecycleObserverProvider) {
        return new NotificationsSettingsViewModelFactory(notificationsSettingsServiceProvider, integrationRepositoryProvider, resourceProvider, appStateHandlerProvider, analyticsTrackerProvider, appLifecycleObserverProvider);
    }

    /**
     * Covers only the constructor step with its two dependencies; the four field dependencies stay
     * unset unless the caller assigns them, as get does.
     */
    public static NotificationsSettingsViewModel newInstance(NotificationsSettingsService notificationsSettingsService,
                                                             IntegrationRepository integrationRepository) {
        return new NotificationsSettingsViewModel(notificationsSettingsService, integrationRepository);
    }

    @Override
    public NotificationsSettingsViewModel get() {
        // Constructor dependencies are fetched first, and the view model is built before any field
        // is written.
        NotificationsSettingsViewModel notificationsSettingsViewModel = newInstance(this.notificationsSettingsServiceProvider.get(), this.integrationRepositoryProvider.get());
        // Field values are set after construction, so the view model's constructor cannot rely on
        // these four fields being filled.
        notificationsSettingsViewModel.resourceProvider = this.resourceProvider.get();
        notificationsSettingsViewModel.appStateHandler = this.appStateHandlerProvider.get();
        notificationsSettingsViewModel.analyticsTracker = this.analyticsTrackerProvider.get();
        notificationsSettingsViewModel.appLifecycleObserver = this.appLifecycleObserverProvider.get();
        return notificationsSettingsViewModel;
    }
}
