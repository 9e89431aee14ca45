/*
 * Drives entry of a four-character payment code. Typed text goes to onCodeEntered, which filters
 * it and updates viewStateFlow. A complete code starts a repository lookup, whose result is stored
 * in paymentDataHolder and announced on eventFlow. The UI collects both flows, must call
 * acknowledgeEvent after handling an event, and reads camera permission, which onResume refreshes.
 */
package ui.brasavio.paymentcode

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.lanbeto.BrasaVioRepository
import app.permission.PermissionService
import app.permission.SystemPermission
import di.support.InjectableMember
import enter.code.state.PaymentCodeViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ui.brasavio.paymentcode.event.PaymentCodeEvent
import payment.PaymentDataHolder
import viewmodel.BaseSharedViewModel

open class BasePaymentCodeViewModel @InjectableMember constructor(
    private val brasaVioRepository: BrasaVioRepository,
    private val permissionService: PermissionService,
    private val paymentDataHolder: PaymentDataHolder
) : BaseSharedViewModel() {
    private val viewStateFlow = MutableStateFlow(PaymentCodeViewState())
    /**
     * A StateFlow drops an emission equal to its current value, so acknowledgeEvent resets this to
     * None; otherwise a second PaymentCodeComplete would not reach collectors.
     */
    private val eventFlow = MutableStateFlow<PaymentCodeEvent>(PaymentCodeEvent.None)
    private var cameraPermitted = false

    fun getViewStateFlow(): StateFlow<PaymentCodeViewState> = viewStateFlow
    fun getEventFlow(): StateFlow<PaymentCodeEvent> = eventFlow
    fun isCameraPermitted() = cameraPermitted

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Re-read on every resume, so a value set through setCameraPermitted lasts only until the
        // next resume.
        cameraPermitted = permissionService.isGranted(SystemPermission.CAMERA)
    }

    fun onCodeEntered(code: String) {
        viewModelScope.launch {
            // Reject non-numeric input
            if (code.isNotEmpty() && code.toDoubleOrNull() == null) return@launch
            // While masked, only the newly typed character after the first four is kept
            val newCode = if (viewStateFlow.value.isMasked) {
                // For example, a masked field holding four characters reports "12345" after one
                // keystroke, leaving "5"; a deletion reporting "123" has no index 4 and clears the
                // field.
                code.getOrNull(4)?.toString() ?: ""
            } else {
                code
            }
            viewStateFlow.emit(viewStateFlow.value.copy(code = newCode, isMasked = false))
            if (code.length == 4) {
                onInputComplete(code)
            }
        }
    }

    private fun onInputComplete(code: String) {
        // On failure the code is masked and isSubmitting cleared, and then the
        // onPaymentCodeComplete hook runs.
        runSafely(
            errorHandled = {
                viewStateFlow.emit(viewStateFlow.value.copy(isLoading = false, isMasked = true, isSubmitting = false))
                onPaymentCodeComplete()
                false
            }
        ) {
            viewStateFlow.emit(viewStateFlow.value.copy(isLoading = false, isSubmitting = true))
            val paymentData = brasaVioRepository.findByCode(code)
            paymentDataHolder.brasaVio = paymentData
            eventFlow.emit(PaymentCodeEvent.PaymentCodeComplete)
        }
    }

    open fun onPaymentCodeComplete() {}

    fun acknowledgeEvent() {
        viewModelScope.launch {
            eventFlow.emit(PaymentCodeEvent.None)
        }
    }

    fun setCameraPermitted(value: Boolean) {
        cameraPermitted = value
    }
}
