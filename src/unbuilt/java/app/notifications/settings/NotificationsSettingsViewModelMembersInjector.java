/*
 * Fills four fields of an already built NotificationsSettingsViewModel from instance providers,
 * the same four fields the factory in this package sets after construction. Providers are stored
 * at construction and called only inside inject, once per field per call. The view model itself is
 * not built here, so inject must run on an existing object.
 */
package app.notifications.settings;

import app.analytics.AnalyticsTracker;

import app.lifecycle.AppLifecycleObserver;

import app.state2.AppStateHandler;

import com.evsara.admin.presentation.ui.account.notifications.NotificationsSettingsViewModel;

import injection.GeneratedAnnotation;
import injection.MetadataAnnotation;

import modules.InjectorInterface;

import providers.InstanceProvider;

import resources.ResourceProvider;

@GeneratedAnnotation
@MetadataAnnotation
public final class NotificationsSettingsViewModelMembersInjector implements InjectorInterface<NotificationsSettingsViewModel> {
    public final InstanceProvider<AnalyticsTracker> analyticsTrackerProvider;

    public final InstanceProvider<AppLifecycleObserver> appLifecycleObserverProvider;

    public final InstanceProvider<AppStateHandler> appStateHandlerProvider;

    public final InstanceProvider<ResourceProvider> resourceProvider;

    /**
     * Stores the four providers without calling them; the argument order is resource, app state,
     * analytics, lifecycle.
     */
    public NotificationsSettingsViewModelMembersInjector(InstanceProvider<ResourceProvider> resourceProvider,
                        InstanceProvider<AppStateHandler> appStateHandlerProvider, InstanceProvider<AnalyticsTracker> analyticsTrackerProvider,
                        InstanceProvider<AppLifecycleObserver> appLifecycleObserverProvider) {
        this.resourceProvider = resourceProvider;
        this.appStateHandlerProvider = appStateHandlerProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    }

    /**
     * Returns the injector through its interface type so callers depend only on inject.
     */
    public static InjectorInterface<NotificationsSettingsViewModel> create(InstanceProvider<ResourceProvider> resourceProvider,
                                    InstanceProvider<AppStateHandler> appStateHandlerProvider,
                                    InstanceProvider<AnalyticsTracker> analyticsTrackerProvider,
                                    InstanceProvider<AppLifecycleObserver> appLifecycleObserverProvider) {
        return new NotificationsSettingsViewModelMembersInjector(resourceProvider, appStateHandlerProvider, analyticsTrackerProvider, appLifecycleObserverProvider);
    }

    @Override
    public void inject(NotificationsSettingsViewModel notificationsSettingsViewModel) {
        notificationsSettingsViewModel.resourceProvider = this.resourceProvider.get();
        notificationsSettingsViewModel.appStateHandler = this.appStateHandlerProvider.get();
        notificationsSettingsViewModel.analyticsTracker = this.analyticsTrackerProvider.get();
        notificationsSettingsViewModel.appLifecycleObserver = this.appLifecycleObserverProvider.get();
    }
}
