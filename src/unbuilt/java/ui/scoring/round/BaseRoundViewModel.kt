/*
 * Drives the screen of a round being scored. It loads the course's hole infos, follows the stored
 * round and the selected hole to publish a per-hole summary, turns the selected hole plus the
 * device location into distances, and saves edited strokes after a pause. initData starts
 * observeData on its first non-empty hole list. Each emission of observeData sets round, holes and
 * selectedHole, then pushes the hole into navigationEvents, which observeDistances combines with
 * the location. The action methods read that shared state, so they rely on observeData having
 * emitted first.
 */
package ui.scoring.round

import account.repository.AccountRepository
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import alerts.AlertUi
import app.core.NumberFormatter
import app.core.TimeFormatter
import app.events.SharedEvent
import app.holes.ui.ConfirmationEvent
import app.holes.ui.DistancesState
import app.holes.ui.HoleDistance
import app.holes.ui.HoleNavigation
import app.holes.ui.OverviewState
import app.holes.ui.ScorecardViewData
import app.holes.ui.StrokesInput
import app.holes.ui.SummaryState
import app.location.LocationState
import app.marker.Coordinates
import app.marker.DistanceUnit
import app.marker.HoleCount
import app.platform.LocationDataProvider
import app.resources.R
import app.round.EndRoundViewData
import app.round.RoundEventBus
import app.round.completion.RoundCompletionData
import app.texts.AnnotatedTextViewData
import viewmodel.BaseSharedViewModel
import distance.ComputeGpsDistanceUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import providers.GetRoundSummaryUseCase
import providers.GetScoreOverParUseCase
import providers.SignalQualityClassifier
import repository.feed.FeedRepository
import scoring.model.CoursePoint
import scoring.model.HoleInfo
import scoring.model.PointType
import scoring.model.Round
import scoring.model.ScoreUpdate
import scoring.model.Tee
import scoring.repository.ScoringRepository

/**
 * Subclasses supply the course id, the round id and the round number, whether a minimize needs a
 * save, and the save itself; the open hooks below are called from the matching actions and do
 * nothing by default.
 */
abstract class BaseRoundViewModel(
    private val locationDataProvider: LocationDataProvider,
    private val scoringRepository: ScoringRepository,
    private val feedRepository: FeedRepository,
    private val accountRepository: AccountRepository,
    private val computeGPSDistanceUseCase: ComputeGpsDistanceUseCase,
    private val getScoreOverParUseCase: GetScoreOverParUseCase,
    private val getGpsSignalStrengthUseCase: SignalQualityClassifier,
    private val getRoundSummaryUseCase: GetRoundSummaryUseCase,
    private val formatUtils: NumberFormatter,
    private val dateUtils: TimeFormatter,
    private val endRoundDataHolder: RoundEventBus,
) : BaseSharedViewModel() {

    // ----- mutable state -----
    private val scoreState = MutableStateFlow<SummaryState>(SummaryState.Empty)
    /**
     * Distances for the selected hole; NoDistances until observeDistances has produced a value,
     * and again after an error there.
     */
    private val distancesState = MutableStateFlow<DistancesState>(DistancesState.NoDistances)
    /**
     * Screen-level overview events such as summary, scorecard, minimize and account validation;
     * Idle means nothing is pending, and acknowledgeEvent resets to it.
     */
    private val uiEvents2 = MutableStateFlow<OverviewState>(OverviewState.Idle)
    private val confirmationState = MutableStateFlow<ConfirmationEvent>(ConfirmationEvent.Hidden)
    /**
     * Holds a hole id despite its name; -1 matches no hole, so observeData falls back to the first
     * hole until a navigation action emits.
     */
    private val selectedHoleNumber = MutableStateFlow(-1)
    /**
     * replay = 1 lets observeDistances, which starts after observeData, still receive the hole
     * that was already emitted.
     */
    private val navigationEvents = MutableSharedFlow<HoleInfo>(replay = 1)
    /**
     * Edited stroke values keyed by hole id, kept across holes; observeScoreChange saves from it
     * after a debounce.
     */
    private val holeScores = MutableStateFlow(emptyMap<Int, Int>())

    /**
     * Set on each round emission in observeData and replaced by a fresh read in onRoundCompleted;
     * reading it before either has happened throws.
     */
    lateinit var round: Round
    lateinit var selectedHoleInfo: HoleInfo
    /**
     * The entry of holes that matches the displayed hole info; it is set only in observeData's
     * collect.
     */
    lateinit var selectedHole: HoleNavigation.Hole
    /**
     * Cache filled by the first scorecard request that finds the round's tee.
     */
    private var tee: Tee? = null
    private var holes: List<HoleNavigation.Hole> = emptyList()
    private var holeInfos: List<HoleInfo> = emptyList()
    /**
     * Despite the name, true once observeData and observeDistances have been started, so later
     * hole-info emissions do not start them again.
     */
    private var isLoading = false
    /**
     * The latest save of the selected hole's score; a new save cancels it.
     */
    private var scoreUpdateJob: Job? = null

    // Summary kept aside while the account validation flow is shown
    private var accountState: OverviewState.DisplayScoreCard? = null

    abstract fun getCourseId(): Int
    abstract fun getRoundId(): Int
    abstract fun getRoundNumber(): Int
    abstract suspend fun isLoadingSuspend(): Boolean
    abstract suspend fun saveRoundState()

    /**
     * Started at construction, but adjustScore cannot add a value until a summary is shown, so
     * nothing is saved before data exists.
     */
    init {
        observeScoreChange()
    }

    /**
     * On this lifecycle callback, a scorecard held back for account validation is re-emitted with
     * the account's current status.
     */
    override fun N(owner: LifecycleOwner) {
        super.N(owner)
        invalidateAccountState()
    }

    // ----- actions -----
    fun onCloseClick() {
        // Picks the confirmation by the round's hole count. Counts strictly between the nine- and
        // eighteen-hole values give Initial. Any other count that is neither value gives Discard.
        // Exactly nine or eighteen hand the end-round data to the bus and give EndRound. The
        // branch order matters, since the in-between range would also pass the Discard test.
        viewModelScope.launch {
            val holeCount = round.holeCount
            val nineHoles = HoleCount.NINE_HOLES.value
            val eighteenHoles = HoleCount.EIGHTEEN_HOLES.value
            val event = when {
                holeCount in nineHoles + 1 until eighteenHoles -> ConfirmationEvent.Initial
                holeCount != nineHoles && holeCount != eighteenHoles -> ConfirmationEvent.Discard
                else -> {
                    endRoundDataHolder.transfer(EndRoundViewData(round.mode, round.holeCount))
                    ConfirmationEvent.EndRound
                }
            }
            confirmationState.emit(event)
        }
    }

    /**
     * Clears the current overview event so the same one is not handled again.
     */
    fun acknowledgeEvent() {
        viewModelScope.launch {
            uiEvents2.emit(OverviewState.Idle)
        }
    }

    /**
     * The subclass hook runs before the confirmation is chosen.
     */
    fun onCloseRequested() {
        onBeforeClose()
        onCloseClick()
    }

    fun onMinimizeClick() {
        launch {
            // The round state is saved and an alert built only when the subclass reports loading;
            // otherwise Minimize carries null.
            val event = if (isLoadingSuspend()) {
                saveRoundState()
                AlertUi(
                    title = stringProvider.getString(R.string.text_round_summary_minimized_title),
                    message = stringProvider.getString(R.string.text_round_summary_minimized_message),
                    type = AlertUi.Type.Default,
                )
            } else null
            onMinimized()
            uiEvents2.emit(OverviewState.Minimize(event))
        }
    }

    fun acknowledgeConfirmation() {
        viewModelScope.launch {
            confirmationState.emit(ConfirmationEvent.Hidden)
        }
    }

    fun onAccountValidationRequired() {
        // Only a displayed scorecard can be set aside; in any other state the call does nothing.
        // invalidateAccountState later restores the kept scorecard.
        accountState = uiEvents2.value as? OverviewState.DisplayScoreCard ?: return
        viewModelScope.launch {
            uiEvents2.emit(OverviewState.AccountValidation)
        }
    }

    fun onPreviousHoleClick() {
        viewModelScope.launch {
            val currentHoleIndex = holes.indexOf(selectedHole)
            // Wraps from the first hole to the last: with 18 holes, index 0 becomes 18 and
            // holes[17] is taken, while index 5 gives holes[4].
            val previousHoleIndex = if (currentHoleIndex == 0) holes.size else currentHoleIndex
            val previousHole = holes[previousHoleIndex - 1]

            // The hook gets the hole number while the flow gets the hole id, which observeData
            // maps back to a hole.
            onHoleChanged(previousHole.number)
            selectedHoleNumber.emit(previousHole.id)
        }
    }

    fun onNextHoleClick() {
        viewModelScope.launch {
            val currentHoleIndex = holes.indexOf(selectedHole)
            val nextHoleIndex = if (currentHoleIndex == holes.size - 1) {
                // On the last hole the summary is shown first, a second click wraps to the first hole
                if (uiEvents2.value !is OverviewState.Summary) {
                    uiEvents2.emit(
                        OverviewState.Summary(
                            holesCompleted = true,
                        )
                    )
                    return@launch
                }
                // acknowledgeEvent resets the overview to Idle in its own coroutine, so selecting
                // the first hole does not wait for it.
                acknowledgeEvent()
                0
            } else {
                currentHoleIndex + 1
            }
            val nextHole = holes[nextHoleIndex]
            onHoleChanged(nextHole.number)
            selectedHoleNumber.emit(nextHole.id)
        }
    }

    fun onHoleClick(hole: HoleNavigation.Hole) {
        viewModelScope.launch {
            // Re-selecting the hole already shown skips both the hook and the emission.
            if (selectedHole.id == hole.id) return@launch

            onHoleChanged(hole.number)
            selectedHoleNumber.emit(hole.id)
        }
    }

    fun onRoundCompleted(user: RoundCompletionData?) {
        acknowledgeConfirmation()
        launch {
            // Re-reads the round so the summary covers scores saved since the last flow emission;
            // the confirmation has already been hidden above.
            round = scoringRepository.getRound(round.id)

            val summary = getRoundSummaryUseCase(round, user)

            uiEvents2.emit(OverviewState.DisplayScoreCard(summary, round.id))
        }
    }

    fun deleteRound() {
        // Runs on ioDispatcher; the subclass hook and the hidden confirmation both come after the
        // delete and before navigating back.
        launch(ioDispatcher) {
            sharedEvents.emit(SharedEvent.Loading)
            scoringRepository.deleteRound(getRoundId())
            onRoundEnding()
            acknowledgeConfirmation()
            sharedEvents.emit(SharedEvent.NavigateBack())
        }
    }

    fun onRoundSummaryClosed(roundId: Int, sync: Boolean) {
        // While a scorecard is held for account validation the close is ignored, so nothing is
        // posted to the feed.
        if (accountState != null) return
        accountState = null
        launch(ioDispatcher) {
            uiEvents2.emit(OverviewState.SummaryClosed)
            // Only a sync close posts the round and calls the hook; SummaryClosed is emitted
            // either way.
            if (sync) {
                feedRepository.postRound(roundId)
                onRoundSummaryClosedHook()
            }
        }
    }

    fun onViewScorecardClick() {
        launch {
            // A lookup that finds no matching tee leaves the cache null, so the next click queries
            // again.
            val currentTee = tee ?: scoringRepository.getTees(round.courseId, false)
                .firstOrNull { it.id == round.teeId }
                .also { tee = it }
            val scores = round.scores.map {
                ScorecardViewData.HoleScore(
                    number = it.holeNumber,
                    par = it.holePar.toString(),
                    score = it.score,
                )
            }
            // Holes numbered up to 9 form the front and the rest the back; a round of holes 10 to
            // 18 gives an empty front whose total is 0.
            val (front, back) = scores.partition { it.number <= 9 }
            val overPar = getScoreOverParUseCase(round.score, round.par)
            // The tee's yardage in parentheses with the yards label, or an empty string when no
            // tee was found.
            val teeYards = currentTee?.let { "(${it.yards} ${DistanceUnit.YARDS.label})" } ?: ""
            // A blank over-par text becomes null, and unscored holes count as 0 in each nine's
            // total.
            val overview = ScorecardViewData(
                score = round.score.toString(),
                overPar = overPar.takeIf { it.isNotBlank() },
                par = AnnotatedTextViewData(
                    stringProvider.getString(R.string.text_scorecard_par, round.par.toString()),
                    round.par.toString(),
                ),
                date = dateUtils.format(round.date, "MMM dd, yyyy"),
                courseInfo = stringProvider.getString(R.string.text_scorecard_course_holes, round.courseName, scores.size),
                teeInfo = stringProvider.getString(
                    R.string.text_scorecard_tee_info,
                    round.holeCount.toString(),
                    round.rating.toString(),
                    round.teeName,
                    teeYards,
                ),
                front = ScorecardViewData.Nine(front.sumOf { it.score ?: 0 }, front),
                back = ScorecardViewData.Nine(back.sumOf { it.score ?: 0 }, back),
            )
            uiEvents2.emit(OverviewState.Scorecard(overview))
        }
    }

    private fun updateScore(score: Int) {
        // Saving needs a shown summary; the payload captured here is what setInputEnabled re-emits
        // once the save ends or fails.
        val payload = scoreState.value as? SummaryState.Data ?: return

        // Cancelling the previous job leaves only the newest save to restore the input state.
        scoreUpdateJob?.cancel()
        scoreUpdateJob = launch(
            onError = {
                setInputEnabled(payload, true)
                false
            },
        ) {
            // Saved under whichever hole is selected when the coroutine runs.
            scoringRepository.updateScore(ScoreUpdate(round.id, selectedHole.id, score))
            setInputEnabled(payload, true)
        }
    }

    fun adjustScore(score: Int) {
        val payload = scoreState.value as? SummaryState.Data ?: return
        // The first input on a hole starts one below the shown value
        val isFirstInput = !payload.strokes.isSelected
        // For example, a hole showing par 4 unselected: a first input of 4 stores 3 and marks it
        // selected, and later inputs are stored as passed.
        val value = if (isFirstInput) score - 1 else score
        viewModelScope.launch {
            scoreState.emit(payload.copy(strokes = payload.strokes.copy(value = value, isSelected = true)))
            // Adding to holeScores feeds the debounced save in observeScoreChange.
            holeScores.emit(holeScores.value + (selectedHole.id to value))
        }
    }

    fun invalidateAccountState() {
        launch {
            // Does nothing unless onAccountValidationRequired kept a scorecard.
            val event = accountState ?: return@launch

            // needsValidation becomes the inverse of the account's isValidated flag, and the held
            // scorecard is then released.
            val isValid = accountRepository.getAccount(false).isValidated
            uiEvents2.emit(event.copy(summary = event.summary.copy(needsValidation = !isValid)))
            accountState = null
        }
    }

    fun initData() {
        launch {
            // Empty lists are skipped. Each non-empty list replaces holeInfos, but the observers
            // start only on the first one. An error in the flow clears the started flag.
            scoringRepository.getHoleInfos(getCourseId(), getRoundNumber(), false)
                .filter { it.isNotEmpty() }
                .catch { isLoading = false }
                .collect { infos ->
                    holeInfos = infos
                    if (!isLoading) {
                        isLoading = true
                        observeData()
                        observeDistances()
                    }
                }
        }
    }

    // ----- hook methods (override in subclass) -----
    open fun onBeforeClose() {}

    open fun onMinimized() {}

    open fun onHoleChanged(holeNumber: Int) {}

    open fun onRoundEnding() {}

    open fun onRoundSummaryClosedHook() {}

    open fun onStateReset() {}

    // ----- helper methods -----
    private fun getScoreName(par: Int, hole: Int?) = when (hole) {
        // The score is matched in branch order and the first match wins. A 1 is always HOLE IN
        // ONE, even on a par 4 where par - 3 is also 1. On a par 5, a 2 gives ALBATROSS; on a par
        // 4, a 5 gives BOGEY and a 9 falls to OUCH. With no score, the even name is used.
        null -> stringProvider.getString(R.string.text_score_name_even)
        1 -> "HOLE IN ONE"
        par - 3 -> "ALBATROSS"
        par - 2 -> "EAGLE"
        par - 1 -> "BIRDIE"
        par -> stringProvider.getString(R.string.text_score_name_even)
        par + 1 -> "BOGEY"
        par + 2 -> "DOUBLE"
        par + 3 -> "TRIPLE"
        par + 4 -> "QUAD"
        else -> "OUCH"
    }

    private suspend fun setInputEnabled(data: SummaryState.Data, enabled: Boolean) {
        // The previous and next buttons follow the same flag, and the strokes loading flag is its
        // inverse.
        val navigation = data.holeNavigation.copy(isPreviousEnabled = enabled, isNextEnabled = enabled)
        scoreState.emit(
            data.copy(
                strokes = data.strokes.copy(isLoading = !enabled),
                holeNavigation = navigation,
            )
        )
    }

    private fun buildDistancesState(holeInfo: HoleInfo, location: LocationState.Data?): DistancesState {
        // Without a location fix the distances are measured from the tee box
        val origin = location?.location?.let { Coordinates(it.latitude, it.longitude) }
            ?: holeInfo.teeBox.coordinates
        // Each green distance runs from the origin to the first point of that type on the hole.
        val greenCenter = getDistanceText(holeInfo.points, PointType.GREEN_CENTER, origin)?.let {
            HoleDistance(stringProvider.getString(R.string.text_distance_green_center), it)
        }
        var pin = getDistanceText(holeInfo.points, PointType.PIN_LOCATION, origin)?.let {
            HoleDistance(stringProvider.getString(R.string.text_distance_pin), it)
        }
        // The green center takes the pin's place when no pin location is known
        val pinReplaced = pin == null
        // With no pin but a known green center, the pin slot shows the green center distance; with
        // neither, it shows "-".
        if (pin == null) {
            pin = greenCenter ?: HoleDistance(stringProvider.getString(R.string.text_distance_pin), "-")
        }
        val unitLabel = distanceUnit().label
        // Front and back stay in the result with an empty text when their point is missing.
        val front = HoleDistance(
            stringProvider.getString(R.string.text_distance_green_front),
            getDistanceText(holeInfo.points, PointType.GREEN_FRONT, origin) ?: "",
        )
        val back = HoleDistance(
            stringProvider.getString(R.string.text_distance_green_back),
            getDistanceText(holeInfo.points, PointType.GREEN_BACK, origin) ?: "",
        )
        // Null when the green center already fills the pin slot, so it is not shown twice.
        val center = if (pinReplaced) null else greenCenter
        // Every OTHER point is listed under its own name and formatted with distanceFormat, while
        // the green values use plain toString.
        val others = holeInfo.points.filter { it.type == PointType.OTHER }.map {
            val distance = calculateDistance(toDistanceValue(it), origin)
            HoleDistance(it.name, formatUtils.format(distance, distanceFormat))
        }
        // The label comes from the round and the value from this hole's par.
        val par = HoleDistance(round.parLabel, holeInfo.par.toString())
        return DistancesState.Data(
            unitLabel,
            front,
            pin,
            back,
            center,
            par,
            others,
            getGpsSignalStrengthUseCase(location),
        )
    }

    /**
     * Measured in the current distanceUnit, with the origin passed first.
     */
    fun calculateDistance(point: Coordinates, origin: Coordinates): Int =
        computeGPSDistanceUseCase(origin, point, distanceUnit())

    /**
     * Returns the first point of the type, or null when there is none.
     */
    fun findHoleWithStatus(points: List<CoursePoint>, type: PointType): CoursePoint? =
        points.firstOrNull { it.type == type }

    /**
     * Null when the hole has no point of this type; otherwise the whole-number distance as text.
     */
    fun getDistanceText(points: List<CoursePoint>, type: PointType, origin: Coordinates): String? =
        findHoleWithStatus(points, type)
            ?.let { toDistanceValue(it) }
            ?.let { calculateDistance(it, origin).toString() }

    fun toDistanceValue(point: CoursePoint): Coordinates {
        return Coordinates(point.latitude, point.longitude)
    }

    private fun observeData() {
        viewModelScope.launch {
            // Rounds without scores are skipped.
            scoringRepository.getRoundFlow(getRoundId())
                .filter { it.scores.isNotEmpty() }
                .map { round ->
                    this@BaseRoundViewModel.round = round
                    // The hole list follows the order of round.scores, which is the order previous
                    // and next move through.
                    round.scores.map { HoleNavigation.Hole(it.holeId, it.holeNumber) }
                }
                .flatMapLatest { roundHoles ->
                    holes = roundHoles
                    // flatMapLatest re-subscribes to the selected-hole StateFlow on each round
                    // emission, and that flow replays its current id, so a saved score rebuilds
                    // the summary for the same hole.
                    selectedHoleNumber
                }
                .map { holeId ->
                    val hole = holes.firstOrNull { it.id == holeId } ?: holes.first()
                    // holeInfos.first throws when no info has the hole's number; the catch below
                    // then sets Empty, and the collection ends.
                    Payload(
                        hole = holeInfos.first { it.number == hole.number },
                        score = round.scores.firstOrNull { it.holeNumber == hole.number }?.score,
                        holes = holes,
                    )
                }
                .catch { scoreState.emit(SummaryState.Empty) }
                .collect { payload ->
                    selectedHole = payload.holes.first { it.number == payload.hole.number }
                    selectedHoleInfo = payload.hole
                    // This emission drives observeDistances for the newly shown hole.
                    navigationEvents.emit(payload.hole)
                    // When no score is stored, strokes default to par with isSelected false, which
                    // is what makes adjustScore treat the next input as the first.
                    scoreState.emit(
                        SummaryState.Data(
                            hole = selectedHole,
                            par = payload.hole.par,
                            scoreName = getScoreName(payload.hole.par, payload.score),
                            strokes = StrokesInput(
                                value = payload.score ?: payload.hole.par,
                                isSelected = payload.score != null,
                            ),
                            holeNavigation = HoleNavigation(
                                holes = payload.holes,
                                selectedHole = selectedHole,
                            ),
                        )
                    )
                }
        }
    }

    private fun observeDistances() {
        viewModelScope.launch {
            // combine emits only once both the hole and the location have produced a value, then
            // rebuilds whenever either changes.
            combine(navigationEvents, locationDataProvider.location) { holeInfo, location ->
                buildDistancesState(holeInfo, location)
            }
                .catch { distancesState.emit(DistancesState.NoDistances) }
                .collect { distancesState.emit(it) }
        }
    }

    // Score changes are saved once the input has been idle for half a second
    fun observeScoreChange() {
        // For example, with hole 4 selected, saved {3=4} and scores {3=4, 4=5}, hole 3 is
        // unchanged and skipped, and hole 4 goes through updateScore. If the user then edits hole
        // 5, hole 4's value equals its saved one and is not written again.
        launch {
            // The score of the currently selected hole is saved through updateScore; a changed
            // value left pending on another hole is saved under that hole's own id.
            var saved = emptyMap<Int, Int>()
            holeScores.debounce(500L)
                .filter { it.isNotEmpty() }
                .collect { scores ->
                    scores.filter { (id, value) -> id != selectedHole.id && saved[id] != value }
                        .forEach { (id, value) ->
                            this@BaseRoundViewModel.launch {
                                // Each other hole is saved in its own coroutine, which later saves
                                // do not cancel.
                                scoringRepository.updateScore(ScoreUpdate(round.id, id, value))
                            }
                        }
                    // The selected hole's value goes to updateScore every time the debounce fires,
                    // even when it is unchanged.
                    scores[selectedHole.id]?.let { updateScore(it) }
                    saved = scores
                }
        }
    }

    // ----- Getters for external access -----
    fun getScoreState(): StateFlow<SummaryState> = scoreState
    /**
     * Exposes the distances state despite its name.
     */
    fun getSummaryStateFlow(): StateFlow<DistancesState> = distancesState
    fun getUiEvents2(): StateFlow<OverviewState> = uiEvents2
    fun getConfirmationFlow(): StateFlow<ConfirmationEvent> = confirmationState

    /**
     * Carries one hole's info, its stored score (null when unscored) and the hole list from
     * observeData's map step to its collect.
     */
    data class Payload(
        val hole: HoleInfo,
        val score: Int?,
        val holes: List<HoleNavigation.Hole>,
    )
}
