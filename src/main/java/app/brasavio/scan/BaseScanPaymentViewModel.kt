/*
 * Runs the scan-to-pay flow. It checks camera permission, rejects scanned codes that are not four
 * characters long, looks valid codes up in the repository and stores the match in the shared
 * payment holder. Outcomes go out through the events StateFlow, which the UI observes and resets
 * with acknowledgeEvent. Camera permission is tracked in a separate flow, and once it is granted
 * the subclass hook onScanStarted runs.
 */
package app.brasavio.scan

import androidx.lifecycle.viewModelScope
import app.auth.verify.VerifyState
import app.lanbeto.BrasaVioRepository
import app.permission.PermissionService
import app.permission.SystemPermission
import payment.PaymentDataHolder
import di.support.InjectableMember
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import permission.PermissionState
import localization.ResourceIds
import alerts.AlertUi
import viewmodel.BaseSharedViewModel

open class BaseScanPaymentViewModel @InjectableMember constructor(
    private val permissionService: PermissionService,
    private val brasaVioRepository: BrasaVioRepository,
    private val paymentDataHolder: PaymentDataHolder
) : BaseSharedViewModel() {

    /**
     * Starts as PermissionDenied and changes only when onPermissionGranted emits
     * PermissionGranted, since nothing here sets it back.
     */
    val permissionRequests = MutableStateFlow<PermissionState>(PermissionState.PermissionDenied)
    val permissionState: StateFlow<PermissionState> = permissionRequests
    val mutableEvents = MutableStateFlow<VerifyState>(VerifyState.Idle)
    val events: StateFlow<VerifyState> = mutableEvents

    open fun onScanStarted() {}

    /**
     * StateFlow skips a value equal to its current one, so going back to Idle lets the next equal
     * state, such as a second identical InvalidCode, reach collectors again.
     */
    fun acknowledgeEvent() {
        viewModelScope.launch {
            mutableEvents.emit(VerifyState.Idle)
        }
    }

    fun hasCameraPermission(): Boolean {
        return  permissionService.isGranted(SystemPermission.CAMERA)
    }

    fun onCodeScanned(code: String) {
        // Only four-character codes are looked up
        if (code.length != 4) {
            viewModelScope.launch {
                mutableEvents.emit(VerifyState.InvalidCode(
                    AlertUi(resourceProvider.getString(ResourceIds.Strings.invalidCodeTitle),
                        resourceProvider.getString(ResourceIds.Strings.alertButton)
                    )
                ))
            }
            return
        }

        // Returning true from errorHandled marks the failure as handled after the invalid-code alert
        // is emitted.
        runSafely(errorHandled = { error ->
            mutableEvents.emit(VerifyState.InvalidCode(
                error.toAlertUI()
            ))
            true
        }) {
            val brasaVio = brasaVioRepository.findByCode(code)
            // The entry is stored before Success is emitted, so code reacting to Success can
            // already read it from the holder.
            paymentDataHolder.brasaVio = brasaVio
            mutableEvents.emit(VerifyState.Success)
        }
    }

    fun onEnterCodeClick() {
        viewModelScope.launch {
            mutableEvents.emit(VerifyState.Loading)
        }
    }

    fun onPermissionGranted() {
        viewModelScope.launch {
            permissionRequests.emit(PermissionState.PermissionGranted)
            // Called after the granted state is emitted within the same coroutine, so an override
            // already sees PermissionGranted.
            onScanStarted()
        }
    }
}
