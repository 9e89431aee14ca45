/*
 * Stores and reads app settings by delegating to the preferences and session stores, switching
 * every call onto the IO dispatcher and taking the current value of each stored flow with first().
 * The version and location-permission checks compare a stored value with the current one, report a
 * difference to analytics, and then overwrite the stored value so the same change is reported
 * once. Payment data and the selection are plain save-and-load pairs with no analytics.
 */
package app.config2

import app.analytics.AnalyticsTracker
import app.permission.PermissionService
import app.permission.SystemPermission
import app.prefs.AppPreferences
import dispatchers.DispatcherProvider
import app.BuildConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import javax.inject.Inject
import config.AppConfigRepository
import session.SessionDataStore
import model.AppVersion
import model.LastPayment
import selection.GolfCashSelection
import analytics.events.AnalyticsEvent
import analytics.events.UserProperty

class AppConfigRepositoryImplementation @Inject constructor(
    private val configDataStore: AppPreferences,
    private val sessionDataStore: SessionDataStore,
    private val permissionService: PermissionService,
    private val analyticsTracker: AnalyticsTracker,
    private val dispatcherProvider: DispatcherProvider
) :
    AppConfigRepository {

    /**
     * The version name is a fixed literal, while the version code comes from BuildConfig.
     */
    override val appVersion: AppVersion
        get() = AppVersion("1.18.1", BuildConfig.VERSION_CODE)

    override suspend fun invalidateAppVersion() {
        withContext(dispatcherProvider.io) {
            // A missing stored version is saved; a differing one is reported and then replaced
            // with the current version.
            when (val oldVersion = configDataStore.observeToken().first()) {
                null -> configDataStore.saveToken("1.18.1")
                "1.18.1" -> Unit
                else -> {
                    // The event is tracked before saving, so if tracking throws, the old version
                    // stays stored and the change is reported again on the next call.
                    analyticsTracker.trackEvent(
                        AnalyticsEvent.Config.VersionChanged(
                            oldVersion = oldVersion,
                            newVersion = "1.18.1"
                        )
                    )
                    configDataStore.saveToken("1.18.1")
                }
            }
        }
    }

    override suspend fun storeLastPayment(payment: LastPayment) {
        withContext(dispatcherProvider.io) {
            // Null fields are skipped rather than cleared, so a LastPayment with a null cartCount
            // keeps the previously stored count.
            payment.cartCount?.let { sessionDataStore.setLastCartCount(it) }
            payment.syncVersion?.let { sessionDataStore.setLoginStep(it) }
        }
    }

    /**
     * The two values come from separate reads, so they are not taken as one atomic snapshot.
     */
    override suspend fun getLastPayment(): LastPayment = withContext(dispatcherProvider.io) {
        LastPayment(
            cartCount = sessionDataStore.observeCartCount().first(),
            syncVersion = sessionDataStore.observeSyncVersion().first()
        )
    }

    override suspend fun invalidateLocationPermissionStatus(
        isDeviceLocationEnabled: Boolean
    ) {
        withContext(dispatcherProvider.io) {
            // The stored value is read through observeNotificationsEnabled and compared with the
            // live LOCATION grant.
            val oldLocationPermissionStatus = configDataStore.observeNotificationsEnabled().first()
            val currentLocationPermissionStatus = permissionService.isGranted(SystemPermission.LOCATION)
            // Example: stored true and now denied gives false, so the event and user property are
            // sent with the status built from false and false is stored; a second call with
            // nothing changed does nothing.
            if (oldLocationPermissionStatus != currentLocationPermissionStatus) {
                val status = UserProperty.Values.LocationPermissionStatus.from(currentLocationPermissionStatus)
                analyticsTracker.trackEvent(
                    AnalyticsEvent.Config.LocationPermissionChanged(
                        locationPermissionStatus = status,
                        deviceLocationEnabled = isDeviceLocationEnabled
                    )
                )
                analyticsTracker.setUserProperty(UserProperty.Properties.LocationPermission(status))
                configDataStore.setNotificationsEnabled(currentLocationPermissionStatus)
            }
        }
    }

    /**
     * The flag is read before clearOnboarding runs, so the caller gets the stored value (null
     * counts as false), and clearing happens on every call.
     */
    override suspend fun isFirstAppOpen(): Boolean = withContext(dispatcherProvider.io) {
        (configDataStore.observeOnboarded().first() ?: false)
            .also { configDataStore.clearOnboarding() }
    }

    override suspend fun loadConfig(): GolfCashSelection = withContext(dispatcherProvider.io) {
        configDataStore.observeBrasaVioSelection().first()
    }

    override suspend fun saveSelection(selection: GolfCashSelection) {
        withContext(dispatcherProvider.io) { configDataStore.saveBrasaVioSelection(selection) }
    }
}
