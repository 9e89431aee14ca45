/*
 * Loads the driving ranges of one facility and shows them as a list, while a separate selection
 * state carries the chosen range id to the screen. Ranges are fetched once at creation with a
 * forced refresh. A lone range is published straight as a selection, and rangesState then stays
 * Loading. acknowledgeEvent puts the selection back to unselected once the screen has handled it.
 */
package com.evsara.admin.presentation.ui.gps.selectdrivingrange

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.round.remote.RoundApi
import selection.DrivingRangeItem
import selection.RangesState
import app.selection.Selection
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import viewmodel.BaseSharedViewModel
import viewmodel.requireSavedValue

@HiltViewModel
class SelectSolriNoViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val gpsRepository: RoundApi
): BaseSharedViewModel() {
    /**
     * toInt throws if the saved string is not a whole number, so creation fails before any request
     * is made.
     */
    private val facilityId = savedStateHandle.requireSavedValue<String>("facilityId").toInt()

    private val mutableRangesState = MutableStateFlow<RangesState>(RangesState.Loading)

    val rangesState: StateFlow<RangesState>
        get() = mutableRangesState

    private val mutableEventFlow = MutableStateFlow<Selection>(Selection.Unselected.INSTANCE)

    val eventFlow: StateFlow<Selection>
        get() = mutableEventFlow

    init {
        initData()
    }

    private fun initData() {
        runSafely(showLoading = true) {
            val ranges = gpsRepository.getDrivingRanges(facilityId = facilityId, forceRefresh = true)
                .map {
                    DrivingRangeItem(
                        rangeId = it.id,
                        name = it.name
                    )
                }

            // A single range is selected right away instead of being listed
            if (ranges.size == 1) mutableEventFlow.emit(
                Selection.SolriNoSelected(ranges.single().rangeId)
            ) else mutableRangesState.emit(
                RangesState.Loaded(ranges)
            )
        }
    }

    /**
     * A StateFlow replays its last value to new collectors, so a selection left in place would
     * fire again after resubscription.
     */
    fun acknowledgeEvent() {
        viewModelScope.launch {
            mutableEventFlow.emit(
                Selection.Unselected.INSTANCE
            )
        }
    }

    fun onItemSelected(item: DrivingRangeItem) {
        viewModelScope.launch {
            mutableEventFlow.emit(
                Selection.SolriNoSelected(item.rangeId)
            )
        }
    }
}
