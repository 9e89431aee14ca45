/*
 * Decides whether the app needs an update (required, recommended or none) and remembers when a
 * recommended update was dismissed. Both public methods read the server's minimum and optional
 * version codes through a cache with forceRefresh off. getVersionUpdate compares those codes with
 * the running version code and, when asked, with the version that VersionPreferences reports as
 * available. markRecommendedVersionUpdateAsSeen stores the current optional code in SettingsStore.
 * getVersionUpdate reads that stored value back and returns NONE while it still matches, unless
 * the update is required.
 */
package app.update

import analytics.events.ErrorEvent
import app.result2.process
import app.analytics.AnalyticsTracker
import app.cache.datasource.CacheDataSource
import app.prefs.keys.SettingsStore
import com.evsara.shared.networkservice.common.api.version.dto.VersionInfoDto
import dispatchers.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import logging.AppLogger
import versionapi.VersionService
import versionmodel.VersionUpdateStatus

class VersionRepositoryImplementation @Inject internal constructor(
    private val versionService: VersionService,
    private val versionUpdateManager: VersionPreferences,
    private val versionInfoCacheDataSource: CacheDataSource<VersionInfoDto>,
    private val sessionDataStore: SettingsStore,
    private val analyticsTracker: AnalyticsTracker,
    private val dispatcherProvider: DispatcherProvider
) : VersionRepository {

    override suspend fun getVersionUpdate(currentVersionCode: Int, verifyWithAppUpdateManager: Boolean): VersionUpdateStatus =
        withContext(dispatcherProvider.background()) {
            val versionInfoDto = getVersionInfo()

            // No version data is available.
            val minimumVersion = versionInfoDto.minimum ?: return@withContext VersionUpdateStatus.NONE
            // A missing optional code becomes 0, so no update is recommended for any non-negative
            // current version code.
            val optionalVersion = versionInfoDto.optional ?: 0

            val availableVersion = when {
                // A failure is logged and tracked, then turned into null, which means
                // "availability unknown". When verification is off, availableVersion is always
                // null.
                verifyWithAppUpdateManager -> versionUpdateManager.getAvailableVersionCode().fold(
                    onSuccess = { it },
                    onFailure = { exception ->
                        AppLogger.e("Failed to fetch AppUpdateInfo. Error: ${exception.message}")
                        analyticsTracker.track(
                            ErrorEvent(
                                errorType = exception.message ?: "Unknown AppUpdateManager error",
                                message = "Failed to fetch AppUpdateInfo from AppUpdateManager"
                            )
                        )
                        null
                    }
                )
                else -> null
            }

            val updateRecommended = optionalVersion > currentVersionCode
            // Without verification, both updates count as available. With verification, the
            // available code must reach the target code.
            val recommendedUpdateAvailable = !verifyWithAppUpdateManager || (availableVersion != null && availableVersion >= optionalVersion)
            val updateRequired = minimumVersion > currentVersionCode
            val minimumUpdateAvailable = !verifyWithAppUpdateManager || (availableVersion != null && availableVersion >= minimumVersion)

            val recommendedVersionUpdateCounter = sessionDataStore.observeCounter().first()
            // Example: current 10, minimum 12, optional 15. If the available code is 13, the
            // result is REQUIRED. If it is 11, the required branch is skipped. Then a stored
            // counter of 15 gives NONE, and anything else gives RECOMMENDED because updateRequired
            // is still true.
            return@withContext if (updateRequired && minimumUpdateAvailable) {
                VersionUpdateStatus.REQUIRED
            } else if (recommendedVersionUpdateCounter != null && recommendedVersionUpdateCounter == optionalVersion) {
                // The recommended update for this version was already marked as seen
                VersionUpdateStatus.NONE
            } else if ((updateRecommended && recommendedUpdateAvailable) ||
                (updateRecommended && availableVersion == null) ||
                updateRequired
            ) {
                // A required update that isn't available yet is lowered to RECOMMENDED. A
                // recommended update with an unknown available version is still shown.
                VersionUpdateStatus.RECOMMENDED
            } else {
                VersionUpdateStatus.NONE
            }
        }

    override suspend fun markRecommendedVersionUpdateAsSeen() = withContext(dispatcherProvider.background()) {
        // If there is no optional code, nothing is stored. A later, different optional code no
        // longer matches the counter, so it is recommended again.
        val optionalVersion = getVersionInfo().optional ?: return@withContext
        sessionDataStore.setCounter(optionalVersion)
    }

    /**
     * The network fetch is given to the cache source as a lambda, and its result is unwrapped with
     * process().
     */
    private suspend fun getVersionInfo(): VersionInfoDto = versionInfoCacheDataSource.getData(
        { versionService.fetchVersionInfo().process() },
        forceRefresh = false
    )
}
