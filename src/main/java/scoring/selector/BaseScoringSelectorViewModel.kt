/*
 * Builds a two-entry scoring choice list and turns the user's pick into a selection event that
 * stays in place until it is acknowledged. initData asks the subclass whether GPS scoring is
 * available and for the last round. It stores that round in lastLocation and publishes a Data
 * state whose GPS subtitle and highlight depend on it. onScoreItemSelected reads the same
 * lastLocation, so it only yields a GPS round event after initData has stored one. Otherwise it
 * falls back to course selection.
 */
package scoring.selector

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.facility.ScoringAvailability
import app.round2.Round
import app.scoring.ScoreItemViewData
import app.scoring.ScoreListState
import app.scoring.ScoreSelection
import app.scoring.ScoreType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import localization.ResourceIds
import viewmodel.BaseSharedViewModel

abstract class BaseScoringSelectorViewModel : BaseSharedViewModel() {
    /**
     * Starts idle and is written only by initData, so it stays idle while GPS scoring is
     * unavailable.
     */
    private val mutableViewState: MutableStateFlow<ScoreListState> = MutableStateFlow(ScoreListState.ScoreListIdle)
    val viewState: StateFlow<ScoreListState> = mutableViewState

    /**
     * A StateFlow holds its last value, so a collector that subscribes again sees the same event
     * until acknowledgeEvent resets it. A value equal to the current one is not delivered again.
     */
    private val mutableEvents: MutableStateFlow<ScoreSelection> = MutableStateFlow(ScoreSelection.ScoreSelectionIdle)
    val events: StateFlow<ScoreSelection> = mutableEvents

    /**
     * Shared by initData and onScoreItemSelected. Null gives the default GPS subtitle, no
     * highlight, and the course-selection fallback for GPS.
     */
    var lastLocation: Round? = null

    abstract suspend fun checkGpsAvailability(): ScoringAvailability

    abstract suspend fun fetchLastLocation(): Round?

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Rebuilds the list each time the screen resumes, so the subtitle and highlight follow the latest
        // round.
        initData()
    }

    fun initData() {
        runSafely {
            // The selector is only populated when GPS scoring is available.
            if (checkGpsAvailability() != ScoringAvailability.AVAILABLE) return@runSafely

            lastLocation = fetchLastLocation()

            val stateList = listOf(
                ScoreItemViewData(
                    type = ScoreType.GPS,
                    title = resourceProvider.getString(ResourceIds.DimenIds.scoring_gps_title),
                    subtitle = resourceProvider.getString(
                        if (lastLocation == null) {
                            ResourceIds.DimenIds.scoring_default_subtitle
                        } else {
                            ResourceIds.DimenIds.scoring_active_round_subtitle
                        },
                    ),
                ),
                ScoreItemViewData(
                    type = ScoreType.MANUAL,
                    title = resourceProvider.getString(ResourceIds.DimenIds.scoring_manual_title),
                    subtitle = resourceProvider.getString(ResourceIds.DimenIds.scoring_default_subtitle),
                ),
            )

            mutableViewState.emit(
                ScoreListState.Data(
                    items = stateList,
                    highlight = lastLocation != null,
                ),
            )
        }
    }

    fun onPostScoreCourseSelected(
        selectedCourseId: Int,
    ) {
        viewModelScope.launch {
            mutableEvents.emit(ScoreSelection.ManualScoreSelected(selectedCourseId))
        }
    }

    /**
     * Does nothing by default. It is called only from the GPS branch with a known round, before
     * the event is emitted.
     */
    open fun onLocationResolved(roundId: Int) {
    }

    open fun onScoreItemSelected(type: ScoreType) {
        viewModelScope.launch {
            val result = when (type) {
                // Manual picks always go to course selection with false. GPS without a stored
                // round uses true.
                ScoreType.MANUAL -> ScoreSelection.SelectCourse(type, false)
                ScoreType.GPS -> {
                    lastLocation?.let {
                        onLocationResolved(it.id)

                        // Example: a stored round with id 7 yields GPSSCoreSelected(7, its
                        // courseId, its teeId), after onLocationResolved(7) has run.
                        ScoreSelection.GPSSCoreSelected(
                            it.id,
                            it.courseId,
                            it.teeId,
                        )
                    } ?: ScoreSelection.SelectCourse(type, true)
                }
            }
            mutableEvents.emit(result)
        }
    }

    /**
     * Call this after handling an event, so that the same event is not acted on again.
     */
    fun acknowledgeEvent() {
        viewModelScope.launch {
            mutableEvents.emit(ScoreSelection.ScoreSelectionIdle)
        }
    }
}
