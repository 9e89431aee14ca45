/*
 * Dagger factory that builds a RemindersRepositoryImplementation from four providers. create
 * stores the providers. get pulls one value from each and passes them to newInstance, which calls
 * the constructor in the order scheduler, settings, JSON store, dispatcher.
 */
package app.reminders;

import app.core.JsonStore;

import dagger.internal.Factory;

import dispatchers.DispatcherProvider;

import javax.inject.Provider;

import settings.SettingsStore;

import sh0.e_2;
import sh0.t_2;
import sh0.u_2;

import systemservice.alarm.NotificationScheduler;

@e_2
@t_2
@u_2
public final class SyncSourceFactory implements Factory<RemindersRepositoryImplementation> {
    /**
     * Holds the NotificationScheduler provider; the next three fields hold the SettingsStore,
     * JsonStore and DispatcherProvider providers, in constructor order.
     */
    public final Provider<NotificationScheduler> localProvider;

    public final Provider<SettingsStore> remoteProvider;

    public final Provider<JsonStore> clockProvider;

    public final Provider<DispatcherProvider> settingsProvider;

    public SyncSourceFactory(Provider<NotificationScheduler> provider, Provider<SettingsStore> provider2, Provider<JsonStore> provider3, Provider<DispatcherProvider> provider4) {
        this.localProvider = provider;
        this.remoteProvider = provider2;
        this.clockProvider = provider3;
        this.settingsProvider = provider4;
    }

    @Override
    public RemindersRepositoryImplementation get() {
        // Calls get on every provider each time, so each call builds a new repository, and whether
        // the dependencies are shared depends on the providers.
        return newInstance(this.localProvider.get(), this.remoteProvider.get(), this.clockProvider.get(), this.settingsProvider.get());
    }

    public static SyncSourceFactory create(Provider<NotificationScheduler> provider, Provider<SettingsStore> provider2, Provider<JsonStore> provider3, Provider<DispatcherProvider> provider4) {
        return new SyncSourceFactory(provider, provider2, provider3, provider4);
    }

    public static RemindersRepositoryImplementation newInstance(NotificationScheduler notificationScheduler, SettingsStore settingsStore, JsonStore jsonStore, DispatcherProvider dispatcherProvider) {
        // Static path that skips providers, for callers that already hold the four dependencies.
        return new RemindersRepositoryImplementation(notificationScheduler, settingsStore, jsonStore, dispatcherProvider);
    }
}
