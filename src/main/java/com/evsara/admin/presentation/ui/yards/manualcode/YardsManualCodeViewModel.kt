/*
 * Handles manual entry of a four-digit code for the facility read from saved state. Each accepted
 * keystroke updates the YardsState flow. A full four-digit code is sent to the repository to
 * complete a redemption. Success emits an OrderLoaded event with the mapped summary and clears the
 * input. The events StateFlow holds each event until the screen calls acknowledgeEvent, which
 * replaces it with Acknowledge.
 */
package com.evsara.admin.presentation.ui.yards.manualcode

import analytics.events.AnalyticsEvent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import event.YardsEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import order.summary.OrderUiMapper
import app.permission.PermissionService
import app.permission.SystemPermission
import state.YardsState
import viewmodel.BaseSharedViewModel
import viewmodel.requireSavedValue
import app.yards.YardsRepository

@HiltViewModel
class YardsManualCodeViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val permissionService: PermissionService,
    private val yardsRepository: YardsRepository,
    private val getYardsOrderCompleteUseCase: OrderUiMapper,
) : BaseSharedViewModel() {
    private var cameraGranted = false
    /**
     * toInt throws if the saved value is not numeric, so the view model cannot be built without a
     * numeric facilityId.
     */
    private val facilityId: Int = savedStateHandle.requireSavedValue<String>("facilityId").toInt()

    private val uiState = MutableStateFlow(YardsState())
    /**
     * A StateFlow replays its latest value to new collectors, so an OrderLoaded event is seen
     * again after resubscription until acknowledged.
     */
    private val events = MutableStateFlow<YardsEvent>(YardsEvent.Acknowledge)
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        trackEvent(AnalyticsEvent.Yards.ManualCodeViewed)

        cameraGranted = permissionService.isGranted(SystemPermission.CAMERA)
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            events.emit(YardsEvent.Acknowledge)
        }
    }

    fun getEvents(): StateFlow<YardsEvent> = events

    fun getCameraGranted() = cameraGranted

    fun setCameraGranted(granted: Boolean) {
        cameraGranted = granted
    }

    fun getUiState(): StateFlow<YardsState> = uiState

    fun onCodeEntered(code: String) {
        viewModelScope.launch {
            // Non-numeric text is ignored, while an empty string passes so the field can be
            // cleared.
            if (code.isNotEmpty() && code.toIntOrNull() == null) return@launch
            // While masked, only the character typed after the four shown ones is kept
            val entered = if (uiState.value.isMasked) code.getOrNull(4)?.toString() ?: "" else code
            uiState.emit(
                uiState.value.copy(
                    code = entered,
                    isMasked = false
                )
            )
            // The raw code is tested, not entered. For example, if the field is masked with "1234"
            // and the user types 5, code is "12345" and entered becomes "5", so nothing is
            // submitted.
            if (code.length == 4) {
                onInputComplete(code)
            }
        }
    }

    private fun onInputComplete(code: String) {
        runSafely(
            errorHandled = {
                uiState.emit(
                    uiState.value.copy(
                        isError = true,
                        isMasked = true,
                        isLoading = false
                    )
                )
                false
            },
            block = {
                uiState.emit(uiState.value.copy(isError = false, isLoading = true))
                val order = yardsRepository.completeRedemption(facilityId, code)
                events.emit(YardsEvent.OrderLoaded(getYardsOrderCompleteUseCase.toSummary(order)))
                uiState.emit(
                    uiState.value.copy(
                        code = "",
                        isError = false,
                        isMasked = false,
                        isLoading = false
                    )
                )
            }
        )
    }
}
