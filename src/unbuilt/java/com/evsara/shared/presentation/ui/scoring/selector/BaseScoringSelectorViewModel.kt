/*
 * Builds the scoring-method selector. On every resume it checks GPS availability, and only when
 * GPS is available does it load facility info and publish a Ready state offering a GPS option and
 * a manual option. Subclasses supply loadFacilityInfo and getGpsAvailability. Selections are
 * reported as values on eventFlow, which acknowledgeEvent resets to Idle. facilityInfo is shared
 * state: initData writes it, and onScoreItemSelected reads it to decide whether a GPS choice sends
 * a facility event or a plain method event.
 */
package com.evsara.shared.presentation.ui.scoring.selector

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope

import bb0.Facility

import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel

import ex.SharedRes.StringRes

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import l50.MethodOption
import l50.ScoringEvent
import l50.ScoringMethod
import l50.SelectorState

import n90.GpsStatus

abstract class BaseScoringSelectorViewModel : BaseSharedViewModel() {

    /**
     * Stays null until initData runs with GPS available. A null result from loadFacilityInfo also
     * leaves it null, which shows the default subtitle and sets isGpsEnabled to false.
     */
    var facilityInfo: Facility? = null

    private val selectorState = MutableStateFlow<SelectorState>(SelectorState.Loading)

    private val eventChannel = MutableStateFlow<ScoringEvent>(ScoringEvent.Idle)

    fun getSelectorState(): StateFlow<SelectorState> {
        return selectorState
    }

    val eventFlow: StateFlow<ScoringEvent> get() = eventChannel

    open fun onScoreCourseChanged(courseIndex: Int) {
        // base no-op
    }

    // Lifecycle callback: reloads the selector data.
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        initData()
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            eventChannel.emit(ScoringEvent.Idle)
        }
    }

    abstract suspend fun loadFacilityInfo(): Facility?

    abstract suspend fun getGpsAvailability(): GpsStatus

    /**
     * For any GpsStatus other than AVAILABLE nothing is emitted, so the selector keeps its
     * previous state, which is Loading if Ready was never reached.
     */
    fun initData() {
        runSafely {
            when (getGpsAvailability()) {

                GpsStatus.AVAILABLE -> {
                    facilityInfo = loadFacilityInfo()
                    selectorState.emit(
                        SelectorState.Ready(
                            options = listOf(
                                MethodOption(
                                    ScoringMethod.GPS, resourceProvider().getString(StringRes.scoringGpsTitle),
                                    resourceProvider().getString(if (facilityInfo == null) StringRes.scoringDefaultSubtitle else StringRes.scoringGpsReadySubtitle)
                                ),
                                MethodOption(
                                    ScoringMethod.MANUAL, resourceProvider().getString(StringRes.scoringManualTitle),
                                    resourceProvider().getString(StringRes.scoringDefaultSubtitle)
                                ),
                            ),
                            isGpsEnabled = facilityInfo != null
                        ))
                }
                else -> return@runSafely
            }
        }
    }

    fun onPostScoreCourseSelected(index: Int) {
        viewModelScope.launch {
            eventChannel.emit(ScoringEvent.ScoreCourseSelected(index))
        }
    }

    open fun onScoreItemSelected(type: ScoringMethod) {
        viewModelScope.launch {
            when (type) {
                ScoringMethod.MANUAL -> eventChannel.emit(ScoringEvent.MethodSelected(type, false))
                ScoringMethod.GPS -> {
                    // Check if facility info is available
                    val info = facilityInfo
                    // When GPS is chosen without facility info, the true flag marks this case,
                    // unlike MANUAL, which always sends false.
                    if (info == null) {
                        eventChannel.emit(ScoringEvent.MethodSelected(type, true))
                    } else {
                        // The facility id is handed to onScoreCourseChanged, a no-op here that
                        // subclasses may override, before the FacilityLoaded event with id, name
                        // and address is emitted.
                        onScoreCourseChanged(info.id)
                        eventChannel.emit(
                            ScoringEvent.FacilityLoaded(
                                info.id,
                                info.name,
                                info.address
                            )
                        )
                    }
                }
            }
        }
    }
}
