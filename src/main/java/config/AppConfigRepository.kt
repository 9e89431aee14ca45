package config

import model.AppVersion
import model.LastPayment
import selection.GolfCashSelection

/** App-level settings and the checks the app runs on start. */
interface AppConfigRepository {
    /**
     * The version the app is running, as opposed to the stored one that invalidateAppVersion
     * compares against.
     */
    val appVersion: AppVersion

    /** Stores the running version, or reports a change from the stored one. */
    suspend fun invalidateAppVersion()

    suspend fun storeLastPayment(payment: LastPayment)

    /**
     * Returns a LastPayment rather than null, as its signature requires.
     */
    suspend fun getLastPayment(): LastPayment

    /** Reports a change of the location permission since the last check. */
    suspend fun invalidateLocationPermissionStatus(isDeviceLocationEnabled: Boolean)

    /** True on the first open only. */
    suspend fun isFirstAppOpen(): Boolean

    /** The location and collector the last payment request used (the new-payment screen's defaults). */
    suspend fun loadConfig(): GolfCashSelection

    /**
     * Stores the selection that loadConfig returns as the new-payment screen's defaults.
     */
    suspend fun saveSelection(selection: GolfCashSelection)
}
