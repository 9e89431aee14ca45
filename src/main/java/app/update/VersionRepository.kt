package app.update

import versionmodel.VersionUpdateStatus

/**
 * Public interface for version repository operations.
 */
interface VersionRepository {

    /**
     * Performs a version check.
     *
     * @param currentVersionCode Current app version code
     * @param verifyWithAppUpdateManager True to check the store's available version too
     * @return VersionUpdateStatus indicating outcome
     */
    suspend fun getVersionUpdate(currentVersionCode: Int, verifyWithAppUpdateManager: Boolean): VersionUpdateStatus

    /**
     * Marks the current recommended update as seen.
     */
    suspend fun markRecommendedVersionUpdateAsSeen()
}
