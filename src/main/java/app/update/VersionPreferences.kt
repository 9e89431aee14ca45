/*
 * Declares the calls that read the store's available version code and check or resume an update
 * through an IntentSender launcher the caller registers.
 */
package app.update

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

interface VersionPreferences {

    /**
     * Retrieves the store's available app version code.
     */
    suspend fun getAvailableVersionCode(): Result<Int>

    fun hasPending(activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>): Boolean

    suspend fun resumeUpdateIfRequired(activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>)
}
