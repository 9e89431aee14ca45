/*
 * Drives the yard order scan screen: it checks camera permission on each start, rejects scanned
 * codes locally by length, and sends valid codes to the yards repository to complete a redemption
 * for the facility taken from saved state. Results go out through two state flows. permissionState
 * gates the camera. processState moves from Idle to Loading, InvalidCode or Completed, and
 * acknowledgeEvent sets it back to Idle once the UI has handled the result.
 */
package com.evsara.admin.presentation.ui.yards.scan

import analytics.events.AnalyticsEvent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.permission.PermissionService
import app.permission.SystemPermission
import alerts.AlertUi
import app.ui.state.ProcessState
import app.yards.YardsRepository
import com.evsara.admin.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import order.summary.OrderUiMapper
import permission.PermissionState
import viewmodel.BaseSharedViewModel
import viewmodel.requireSavedValue

@HiltViewModel
class ScanYardsOrderViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val permissionService: PermissionService,
    private val yardsRepository: YardsRepository,
    private val getYardsOrderCompleteUseCase: OrderUiMapper,
) : BaseSharedViewModel() {

    /**
     * The saved value is a String converted with toInt, so a non-numeric facility id throws here
     * while the view model is being created.
     */
    val facilityId = savedStateHandle.requireSavedValue<String>(F_ID).toInt()
    /**
     * Starts as granted until the check in onStart replaces it.
     */
    private val _permissionState = MutableStateFlow<PermissionState>(PermissionState.PermissionGranted)
    val permissionState: StateFlow<PermissionState> get() = _permissionState

    private val _processState = MutableStateFlow<ProcessState>(ProcessState.Idle)
    val processState: StateFlow<ProcessState> get() = _processState

    companion object {
        private const val F_ID = "facilityId"
    }

    /**
     * This runs on every start, so a permission change made while the screen was away is picked up
     * when it returns.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        trackEvent(AnalyticsEvent.Yards.Screen.SCAN_ORDER)
        viewModelScope.launch {
            val permission = SystemPermission.CAMERA
            val isGranted = permissionService.isGranted(permission)
            val mutableStateFlow =
                if (isGranted) PermissionState.PermissionGranted
                else PermissionState.PermissionRequired(permission.permissions.first())
            _permissionState.emit(mutableStateFlow)
        }
    }

    /**
     * Returning to Idle keeps a handled alert or summary from being shown again.
     */
    fun acknowledgeEvent() {
        viewModelScope.launch {
            _processState.emit(ProcessState.Idle)
        }
    }

    fun onCodeScanned(code: String) {
        // Order codes are exactly four characters long
        if (code.length != 4) {
            viewModelScope.launch {
                _processState.emit(
                    ProcessState.InvalidCode(
                        AlertUi(
                            title = resourceProvider.getString(R.string.General_InternetError_Title),
                            message = resourceProvider.getString(R.string.ScanQR_InvalidCodeError)
                        )
                    )
                )
            }
            // Returning here skips the repository call entirely for a wrong-length code.
            return
        }
        // On failure, the converted alert keeps its title, but its message is replaced with the
        // invalid-code text.
        runSafely(
            errorHandled = { errorState: Throwable ->
                val alertUi: AlertUi = errorState.toAlertUI().also { logError(errorState) }
                _processState.emit(
                    ProcessState.InvalidCode(alertUi.copy(message = resourceProvider.getString(R.string.ScanQR_InvalidCodeError)))
                )
                true
            }
        ) {
            val yardsOrderDetails = yardsRepository.completeRedemption(facilityId, code)
            // The scan event is tracked only after the redemption succeeds.
            trackEvent(AnalyticsEvent.Yards.OrderScanned(yardsOrderDetails.orderId, yardsOrderDetails.yardId))
            _processState.emit(
                ProcessState.Completed(getYardsOrderCompleteUseCase.toSummary(yardsOrderDetails))
            )
        }
    }

    fun onEnterCodeClick() {
        viewModelScope.launch {
            _processState.emit(ProcessState.Loading)
        }
    }

    /**
     * Lets the UI report a grant so the camera can be used without waiting for the next onStart.
     */
    fun onPermissionGranted() {
        viewModelScope.launch {
            _permissionState.emit(PermissionState.PermissionGranted)
        }
    }
}
