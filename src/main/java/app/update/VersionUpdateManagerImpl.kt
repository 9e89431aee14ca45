/*
 * Looks up Play app-update info and launches immediate update flows through an `AppUpdateManager`,
 * which is built lazily on first use. `getAppUpdateInfo` turns the manager's `Task` into a
 * suspending `Result` on the io dispatcher. `getAvailableVersionCode` caches the fetched info, and
 * `hasPending` relies on that cache, so it returns true only after a version lookup has succeeded.
 * `resumeUpdateIfRequired` fetches fresh info and restarts an immediate flow only when a
 * developer-triggered update is already in progress.
 */
package app.update

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import dagger.hilt.android.qualifiers.ApplicationContext
import dispatchers.DispatcherProvider
import resource.sendIfOpen
import javax.inject.Inject
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import store.AppStoreStandIn

/**
 * Interacting in application version (in Google Play).
 * This is an opportunity to upgrade/update an Android device from a user interface within your own app.
 */
class VersionUpdateManagerImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dispatcherProvider: DispatcherProvider
) : VersionPreferences {

    /**
     * Set only by a successful `getAvailableVersionCode`; stays null until then.
     */
    private var appUpdateInfo: AppUpdateInfo? = null

    /**
     * The manager is only created when it is first used, not when this class is injected.
     */
    private val appUpdateManagerLazy: Lazy<AppUpdateManager> = lazy {
        AppStoreStandIn.create(context)
    }

    override suspend fun getAvailableVersionCode(): Result<Int> {
        val updateInfo = getAppUpdateInfo()
        // A failed lookup leaves any previously cached info in place.
        if (updateInfo.isSuccess) {
            appUpdateInfo = updateInfo.getOrNull()
        }
        return updateInfo.map { it.availableVersionCode() }
    }

    override fun hasPending(activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>): Boolean {
        // Starts an immediate update flow from the cached info without checking its availability,
        // and returns true once the flow is started.
        val pendingUpdateInfo = appUpdateInfo ?: return false
        getAppUpdateManager().startUpdateFlowForResult(
            pendingUpdateInfo,
            activityResultLauncher,
            AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
        )
        return true
    }

    override suspend fun resumeUpdateIfRequired(activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>) {
        val updateInfo = getAppUpdateInfo()
        if (updateInfo.isSuccess) {
            // `getOrThrow` cannot throw here because `isSuccess` was checked above.
            val appUpdateInfo = updateInfo.getOrThrow()
            // Only an update the app itself started and left in progress is resumed; any other
            // availability state does nothing.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                getAppUpdateManager().startUpdateFlowForResult(
                    appUpdateInfo,
                    activityResultLauncher,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                )
            }
        }
    }

    /**
     * Returns a failure if getting the task throws, or if the task fails or is canceled.
     */
    suspend fun getAppUpdateInfo(): Result<AppUpdateInfo> =
        withContext(dispatcherProvider.io()) {
            // Exactly one of success, failure or cancel listeners fires for a task, and each
            // resumes through sendIfOpen.
            suspendCancellableCoroutine { cont ->
                val taskResult = runCatching {
                    getAppUpdateManager().appUpdateInfo
                }
                // Null exactly when reading `appUpdateInfo` threw, in which case no listeners are
                // attached.
                val task: Task<AppUpdateInfo>? = taskResult.getOrNull()
                val handler = AppUpdateInfoWork.UpdateInfoHandler(cont)
                task?.addOnSuccessListener(SuccessListenerAdapter(handler))
                    ?.addOnFailureListener(AppUpdateInfoWork.FailureListener(cont))
                    ?.addOnCanceledListener(AppUpdateInfoWork.CancelListener(cont))
                // Reports the thrown error directly, because no task listener exists to resume the
                // coroutine.
                taskResult.exceptionOrNull()?.let { error ->
                    cont.sendIfOpen(Result.failure(error))
                }
            }
        }

    private fun getAppUpdateManager(): AppUpdateManager =
        appUpdateManagerLazy.value

    /**
     * Lets a plain Kotlin function act as a Play `OnSuccessListener`.
     */
    internal class SuccessListenerAdapter<T>(private val function: Function1<T, Unit>) :
        OnSuccessListener<T> {
        override fun onSuccess(t: T) {
            function(t)
        }
    }

    class AppUpdateInfoWork {
        /**
         * Passes the task's `AppUpdateInfo` to the continuation as a success.
         */
        class UpdateInfoHandler(private val cont: CancellableContinuation<Result<AppUpdateInfo>>) :
            Function1<AppUpdateInfo, Unit> {
            fun onUpdateInfo(info: AppUpdateInfo) {
                cont.sendIfOpen(Result.success(info))
            }

            override fun invoke(p1: AppUpdateInfo) {
                onUpdateInfo(p1)
            }
        }

        class FailureListener(private val cont: CancellableContinuation<Result<AppUpdateInfo>>) :
            OnFailureListener {
            /**
             * Forwards the task's exception unchanged as the failure cause.
             */
            override fun onFailure(higherLevelException: Exception) {
                cont.sendIfOpen(Result.failure(higherLevelException))
            }
        }

        class CancelListener(private val cont: CancellableContinuation<Result<AppUpdateInfo>>) :
            OnCanceledListener {
            /**
             * Reports a cancelled task as a failure, using a plain `Throwable` with the message
             * "Canceled".
             */
            override fun onCanceled() {
                cont.sendIfOpen(Result.failure(Throwable("Canceled")))
            }
        }
    }
}
