/*
 * Hilt bindings for the singleton component. Each method maps an injected interface to the class
 * that serves it, so no factory code is needed for these services.
 */
package services

import app.analytics.AnalyticsTracker
import app.analytics.LoggingAnalyticsTracker
import app.core.SettingsController
import app.lifecycle.AppLifecycleObserver
import app.lifecycle.ProcessLifecycleObserver
import connectivity.NetworkConnectivityHandler
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The app-wide services the screens inject: analytics, connectivity and the app's lifecycle.
 */
@Module
@InstallIn(SingletonComponent::class)
interface ServicesModule {
    @Binds
    fun bindAnalyticsTracker(tracker: LoggingAnalyticsTracker): AnalyticsTracker

    @Binds
    fun bindSettingsController(handler: NetworkConnectivityHandler): SettingsController

    @Binds
    fun bindAppLifecycleObserver(observer: ProcessLifecycleObserver): AppLifecycleObserver
}
