/*
 * Handles entry of a four-digit payment code: onCodeEntered keeps only digit input in codeState,
 * and a complete code is verified through the repository. Success stores the details in the shared
 * paymentDataHolder and emits Verified, which stays current until acknowledgeEvent resets it to
 * None. Failure masks the field and calls the onCodeSubmitted hook. Each resume refreshes
 * cameraPermissionGranted.
 */
package com.evsara.shared.presentation.ui.brasavio.paymentcode

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import paymentcodestate.PaymentCodeState
import paymentdata.PaymentDataHolder
import permissions.Permission
import permissions.PermissionService
import brasavio.BrasaVioRepository
import paymentcodeevent.PaymentCodeEvent

open class BasePaymentCodeViewModel @Inject constructor(
    private val brasaVioRepository: BrasaVioRepository,
    private val permissionService: PermissionService,
    private val paymentDataHolder: PaymentDataHolder
) : BaseSharedViewModel(), DefaultLifecycleObserver {

    private val mutableCodeState = MutableStateFlow(PaymentCodeState())
    val codeState: StateFlow<PaymentCodeState> = mutableCodeState

    private val mutableEvents = MutableStateFlow<PaymentCodeEvent>(PaymentCodeEvent.None)
    val events: StateFlow<PaymentCodeEvent> = mutableEvents

    var cameraPermissionGranted = false

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        cameraPermissionGranted = permissionService.isGranted(Permission.CAMERA)
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            mutableEvents.emit(PaymentCodeEvent.None)
        }
    }

    fun onCodeEntered(code: String) {
        viewModelScope.launch {
            if (code.isEmpty() || code.toIntOrNull() != null) {
                // After a failure the field still shows the old four characters, so the new
                // keystroke arrives at index 4. For example, 12349 becomes 9.
                val correctedCode = if (codeState.value.isMasked) {
                    // here we have to extract current input from the entered code, since we must ignore
                    // previously masked textfield
                    code.getOrNull(4)?.toString().orEmpty()
                } else code

                mutableCodeState.emit(
                    codeState.value.copy(
                        code = correctedCode,
                        isMasked = false
                    )
                )

                // Checks the raw code rather than correctedCode, so a masked 12349 (length 5) does
                // not submit, while 1234 typed unmasked does.
                if (code.length == PAYMENT_CODE_LENGTH) onInputComplete(code)
            }
        }
    }

    private fun onInputComplete(code: String) {
        // On failure the field is masked, so the next keystroke goes through the extraction branch
        // above.
        runSafely(
            onError = {
                mutableCodeState.emit(
                    codeState.value.copy(
                        isLoading = false,
                        isVerifying = false,
                        isMasked = true
                    )
                )
                onCodeSubmitted()

                false
            }
        ) {
            mutableCodeState.emit(
                codeState.value.copy(
                    isLoading = false,
                    isVerifying = true
                )
            )

            // The details are stored before Verified is emitted, so code that reacts to the event
            // finds balanceDetails already set.
            val result = brasaVioRepository.getPaymentDetails(code)
            paymentDataHolder.balanceDetails = result

            mutableEvents.emit(PaymentCodeEvent.Verified)
        }
    }

    /**
     * Empty by default; it is called only from the failure path above.
     */
    open fun onCodeSubmitted() {
    }

    private companion object {
        const val PAYMENT_CODE_LENGTH = 4
    }
}
