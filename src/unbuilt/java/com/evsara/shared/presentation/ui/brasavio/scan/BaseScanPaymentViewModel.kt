/*
 * Drives a payment-code scan screen. It checks the camera permission, checks a scanned code,
 * fetches that code's balance details and stores them in the shared payment holder. Outcomes reach
 * the UI through two state flows that both start at Idle: one for permission, one for scan events.
 * Subclasses add behaviour through onPermissionReady.
 */
package com.evsara.shared.presentation.ui.brasavio.scan

import androidx.lifecycle.viewModelScope
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import dialog.DialogData
import brasavio.BrasaVioRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import paymentdata.PaymentDataHolder
import permissionevents.PermissionEvent
import permissions.Permission
import permissions.PermissionService
import resources.SharedRes.StringRes
import scanevents.ScanUiEvent

open class BaseScanPaymentViewModel @Inject constructor(
    private val permissionService: PermissionService,
    private val brasaVioRepository: BrasaVioRepository,
    private val paymentDataHolder: PaymentDataHolder
) : BaseSharedViewModel() {

    val permissionEvents = MutableStateFlow<PermissionEvent>(PermissionEvent.Idle)
    /**
     * The read-only getters return the same flow instances, typed as StateFlow.
     */
    val permissionEventState: StateFlow<PermissionEvent> get() = permissionEvents
    val uiEvents = MutableStateFlow<ScanUiEvent>(ScanUiEvent.Idle)
    val uiEventState: StateFlow<ScanUiEvent> get() = uiEvents

    fun acknowledgeEvent(){
        // StateFlow drops a value equal to its current one. Without this reset to Idle, a repeated
        // event such as a second EnterCode would not reach collectors.
        viewModelScope.launch { uiEvents.emit(ScanUiEvent.Idle) }
    }

    // Called once the granted event has been emitted; subclasses hook in here.
    open fun onPermissionReady() {
    }

    fun hasCameraPermission() = permissionService.isGranted(Permission.CAMERA)

    fun onCodeScanned(code: String) {
        // Only four-character codes are looked up; anything else shows a dialog.
        if(code.length != 4){
            viewModelScope.launch {
                uiEvents.emit(
                    ScanUiEvent.ShowDialog(
                    DialogData(
                        message = resourceProvider().getString(StringRes.codeDialogMessage),
                        title = resourceProvider().getString(StringRes.codeDialogTitle)
                    )
                )
                )
            }
            // This return keeps wrongly sized codes, for example a 5-character one, from ever
            // reaching the repository.
            return
        }
        runSafely(
            onError = { throwable ->
                uiEvents.emit(
                    ScanUiEvent.ShowDialog(
                        dialogData = createErrorDialog(throwable).copy(
                            message = resourceProvider().getString(StringRes.codeDialogMessage)
                        )
                    )
                )
                return@runSafely true
            }
        ) {
            val details = brasaVioRepository.fetchBalanceDetails(code)
            // The details are stored before ScanSuccess is emitted, so a screen reacting to
            // success already finds them in the holder.
            paymentDataHolder.balanceDetails = details
            uiEvents.emit(ScanUiEvent.ScanSuccess)
        }
    }

    fun onEnterCodeClick() {
        viewModelScope.launch { uiEvents.emit(ScanUiEvent.EnterCode) }
    }

    fun onPermissionGranted() {
        viewModelScope.launch {
            permissionEvents.emit(PermissionEvent.Granted)
            onPermissionReady()
        }
    }
}
