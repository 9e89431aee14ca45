/*
 * Drives an in-app update prompt: it holds whether the update is mandatory, turns clicks,
 * dismissals and update results into analytics events and AppUpdateState values, and exposes those
 * values as a StateFlow. setMandatoryUpdate should run before the screen resumes, since every
 * tracked event reads the update type from that flag. A failed update result sets a flag that
 * sends every later download click straight to OpenStore.
 */
package com.evsara.shared.presentation.ui.update

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import analytics.events.AnalyticsEvent
import analytics.events.AnalyticsEvent.ForceUpdaterEvents.UpdaterActionType
import app.update.VersionPreferences
import app.update.VersionRepository
import appupdate.AppUpdateState
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import viewmodel.BaseSharedViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AppUpdateViewModel
    @Inject
    constructor(
        private val versionRepository: VersionRepository,
        private val versionUpdateManager: VersionPreferences,
    ) : BaseSharedViewModel() {
        // Defaults to false, so events are tagged OPTIONAL until setMandatoryUpdate(true) is
        // called.
        private var mandatoryUpdate: Boolean = false
        // Set only after a non-OK update result and never cleared here; once true, onDownloadClick
        // skips hasPending and emits OpenStore.
        private var flowCompleted: Boolean = false
        // Starts at Idle; collectors get it through getUpdateState, which hands out the read-only
        // StateFlow view.
        private val updateState = MutableStateFlow<AppUpdateState>(AppUpdateState.Idle)

        // Lifecycle callback: reports that the update screen was viewed.
        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            trackEvent(
                event =
                    AnalyticsEvent.ForceUpdaterEvents.ForceUpdateViewed(
                        updaterActionType = getUpdateType(),
                    ),
            )
        }

        // Puts the state back to Idle after the UI has dealt with an emitted value such as
        // OpenStore or AppUpdateError.
        fun acknowledgeEvent() {
            viewModelScope.launch {
                updateState.emit(AppUpdateState.Idle)
            }
        }

        fun getUpdateState(): StateFlow<AppUpdateState> = updateState

        fun getUpdateType(): UpdaterActionType =
            if (mandatoryUpdate) {
                UpdaterActionType.MANDATORY
            } else {
                UpdaterActionType.OPTIONAL
            }

        fun getMandatoryUpdate(): Boolean = mandatoryUpdate

        fun setMandatoryUpdate(mandatory: Boolean) {
            mandatoryUpdate = mandatory
        }

        // A RESULT_OK code maps to AppUpdated; any other code, for example 0, builds an exception
        // whose message ends in "Result code: 0", logs and handles it, emits its alert form as
        // AppUpdateError and sets flowCompleted.
        fun onAppUpdateResult(result: ActivityResult) {
            viewModelScope.launch {
                if (result.resultCode == RESULT_OK) {
                    updateState.emit(AppUpdateState.AppUpdated)
                } else {
                    val exception = RuntimeException("Update flow failed! Result code: ${result.resultCode}")
                    logError(exception)
                    handleError(exception)
                    updateState.emit(AppUpdateState.AppUpdateError(exception.toAlertUI()))
                    flowCompleted = true
                }
            }
        }

        fun onDismiss() {
            trackEvent(
                event =
                    AnalyticsEvent.ForceUpdaterEvents.ForceUpdateDismissed(
                        updaterActionType = getUpdateType(),
                    ),
            )
            if (mandatoryUpdate.not()) {
                // Only an optional update is marked as seen on dismiss; a mandatory one stays.
                this.runSafely { versionRepository.markRecommendedVersionUpdateAsSeen() }
            }
        }

        // The click is tracked synchronously before the coroutine starts; OpenStore is emitted
        // when an earlier update result failed or when hasPending returns false for the given
        // launcher, and nothing is emitted when hasPending returns true.
        fun onDownloadClick(activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>) {
            trackEvent(
                event =
                    AnalyticsEvent.ForceUpdaterEvents.ActionButtonClicked(
                        updaterActionType = getUpdateType(),
                    ),
            )

            viewModelScope.launch {
                when {
                    flowCompleted -> {
                        updateState.emit(AppUpdateState.OpenStore)
                        return@launch
                    }

                    versionUpdateManager.hasPending(activityResultLauncher).not() -> {
                        updateState.emit(AppUpdateState.OpenStore)
                        return@launch
                    }

                    else -> Unit
                }
            }
        }
    }
