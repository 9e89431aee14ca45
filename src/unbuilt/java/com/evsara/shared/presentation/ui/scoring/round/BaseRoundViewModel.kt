/*
 * Runs the screen for scoring a golf round. It loads the course's hole infos, follows the stored
 * round and the selected hole id to pick the current hole, and combines that hole with the live
 * location to build distance labels. initData must run first: each batch of hole infos starts
 * observeData, and the first hole it resolves starts observeDistances once. A score entered for
 * the selected hole goes into scoresFlow, is saved after a one-second debounce, and the prev/next
 * controls are re-enabled when the save ends. Navigation and one-shot events are StateFlows that
 * the UI resets after it handles them. Subclasses supply the round, course, hole count,
 * editability, saving and hook callbacks.
 */
package com.evsara.shared.presentation.ui.scoring.round

import account.AccountRepository
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import dialog.DialogData
import distance.ComputeGPSDistanceUseCase
import endround.EndRoundData
import endround.EndRoundDataHolder
import events.UiEvent
import feed.FeedRepository
import format.FormatUtils
import golf.GpsLocation
import golf.HoleCount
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
import location.LocationStatus
import provider.LocationDataProvider
import resources.SharedRes
import result.RoundResult
import roundstate.HoleNavigationState
import roundstate.HoleState
import roundstate.LabelValue
import roundstate.RoundEvent
import roundstate.RoundNavigation
import roundstate.ViewState
import scoring.HoleInfo
import scoring.HolePoint
import scoring.PointType
import scoring.Round
import scoring.ScoreRequest
import scoringdata.ScoringRepository
import settings.distanceFormat
import settings.distanceUnit
import usecase.GetGpsSignalStrengthUseCase
import usecase.GetRoundSummaryUseCase
import usecase.GetScoreOverParUseCase

abstract class BaseRoundViewModel(
    private val locationDataProvider: LocationDataProvider,
    private val scoringRepository: ScoringRepository,
    private val feedRepository: FeedRepository,
    private val accountRepository: AccountRepository,
    private val computeGPSDistanceUseCase: ComputeGPSDistanceUseCase,
    private val getScoreOverParUseCase: GetScoreOverParUseCase,
    private val getGpsSignalStrengthUseCase: GetGpsSignalStrengthUseCase,
    private val getRoundSummaryUseCase: GetRoundSummaryUseCase,
    private val formatUtils: FormatUtils,
    private val endRoundDataHolder: EndRoundDataHolder,
) : BaseSharedViewModel() {

    abstract fun getRoundId(): Int

    /**
     * Screen-level content state, which submitScore and updateScore only change once it is
     * Content.
     */
    private val viewStateFlow = MutableStateFlow<ViewState>(ViewState.Loading)
    /**
     * Distance card for the selected hole. observeDistances rebuilds it on every hole or location
     * change.
     */
    private val summaryStateFlow = MutableStateFlow<HoleState>(HoleState.Loading)
    private val eventFlow = MutableStateFlow<RoundEvent>(RoundEvent.None)
    private val navigationFlow = MutableStateFlow<RoundNavigation>(RoundNavigation.Idle)
    /**
     * Holds the id of the selected hole. The value -1 matches no hole, so observeData skips it
     * until a hole is chosen.
     */
    private val currentHoleFlow = MutableStateFlow(-1)
    /**
     * Replay of 1 lets the combine in observeDistances, which starts after the first emission,
     * still get the current hole info.
     */
    private val locationEvents = MutableSharedFlow<HoleInfo>(replay = 1)

    abstract fun getCourseId(): Int
    abstract fun getHoleCount(): Int

    /**
     * Maps each hole id to its last entered score. Its debounced stream in observeScoreChange
     * decides when a save happens.
     */
    private val scoresFlow = MutableStateFlow<Map<Int, Int>>(emptyMap())
    val viewState: StateFlow<ViewState> get() = viewStateFlow
    val summaryState: StateFlow<HoleState> get() = summaryStateFlow
    val eventState: StateFlow<RoundEvent> get() = eventFlow
    val navigationEvents: StateFlow<RoundNavigation> get() = navigationFlow

    lateinit var round: Round
    lateinit var selectedHole: HoleNavigationState.Hole
    lateinit var selectedHoleInfo: HoleInfo

    private var holes = listOf<HoleNavigationState.Hole>()
    private var holeInfos = listOf<HoleInfo>()
    private var isObservingDistances = false

    fun onCloseClick() {
        viewModelScope.launch {
            // True when holesPlayed is strictly above NINE_HOLES.count and below
            // EIGHTEEN_HOLES.count. If those counts were 9 and 18, 12 holes played would give
            // PartialRound.
            val isBetweenNineAndEighteen =
                round.holesPlayed < HoleCount.EIGHTEEN_HOLES.count && HoleCount.NINE_HOLES.count + 1 <= round.holesPlayed
            // True when holesPlayed equals neither count, for example fewer than the nine-hole
            // count. It is checked second, so it only catches values outside the partial range.
            val isNineHolesAndEighteenHoles =
                round.holesPlayed != HoleCount.NINE_HOLES.count && round.holesPlayed != HoleCount.EIGHTEEN_HOLES.count
            val navigationEvent = when {
                isBetweenNineAndEighteen -> {
                    RoundNavigation.PartialRound
                }

                isNineHolesAndEighteenHoles -> {
                    RoundNavigation.IncompleteRound
                }

                else -> {
                    // Reached only when holesPlayed equals one of the two counts. The end-of-round
                    // data is saved before CompleteRound is emitted, so the next screen can read
                    // it.
                    endRoundDataHolder.save(
                        EndRoundData(
                            courseName = round.courseName,
                            score = round.holesPlayed,
                        )
                    )
                    RoundNavigation.CompleteRound
                }
            }
            navigationFlow.emit(
                navigationEvent
            )
        }
    }

    open fun onBeforeClose() {

    }
    /**
     * Runs the subclass hook before the navigation decision is launched.
     */
    fun handleClose(){
        onBeforeClose()
        onCloseClick()
    }

    private var scoreJob: Job? = null
    open fun onHoleChanged(holeNumber: Int) {
    }

    /**
     * Prepares and/or formats the hole state to be represented, i.e. by calling gps services and assembling it together.
     */
    private fun buildHoleState(hole: HoleInfo, userLocation: LocationStatus.Available?): HoleState {
        // Prefers the device position and falls back to the hole's tee box, so distances are shown
        // even without a GPS fix.
        val userLoc = userLocation?.coordinates?.let { GpsLocation(it.latitude, it.longitude) }
        val refLoc = userLoc ?: hole.teeBox.location

        val distanceToGreen =
            refLoc.let { computeDistance(hole.points, PointType.GREEN_CENTER, it) }
        val greenCenterLabel = distanceToGreen?.let {
            LabelValue(
                label = getResourceProvider().getString(
                    SharedRes.strings.greenCenter
                ), value = it
            )
        }

        val pinDistance = refLoc.let { computeDistance(hole.points, PointType.PIN_LOCATION, it) }
        // Used only when the hole has no PIN_LOCATION point. The pin slot then shows the
        // green-center distance, or "-" under the pin label if that is missing too.
        val greenCenterFallback = if (pinDistance == null) {
            greenCenterLabel ?: LabelValue(
                label = getResourceProvider().getString(
                    SharedRes.strings.pin
                ), value = "-"
            )
        } else {
            null
        }

        val pinLabel = pinDistance?.let {
            LabelValue(
                label = getResourceProvider().getString(
                    SharedRes.strings.pin
                ), value = it
            )
        }

        // Green front and back fall back to an empty string when the point is missing. They are
        // raw integer strings, while OTHER points go through formatUtils.formatDistance.
        return HoleState.Content(
            courseName = round.courseName,
            greenFrontDistance = LabelValue(
                label = getResourceProvider().getString(
                    SharedRes.strings.greenFront
                ),
                value = refLoc.let {
                    computeDistance(
                        hole.points,
                        type = PointType.GREEN_FRONT,
                        it
                    )
                } ?: ""),
            pinLocationDistance = pinLabel ?: greenCenterFallback,
            greenBackDistance = LabelValue(
                label = getResourceProvider().getString(
                    SharedRes.strings.greenBack
                ),
                value = refLoc.let {
                    computeDistance(
                        hole.points,
                        type = PointType.GREEN_BACK,
                        it
                    )
                } ?: ""),
            greenCenterDistance = if (pinLabel == null) null
            else greenCenterLabel,
            holeAndParInfo = LabelValue(label = round.holeParLabel, value = hole.par.toString()),
            otherDistances = hole.points.filter { it.type == PointType.OTHER }.map { point ->
                LabelValue(
                    label = point.name, value = formatUtils.formatDistance(
                        point.toLocation().distanceTo(refLoc),
                        distanceFormat,
                    )
                )
            },
            locationState = getGpsSignalStrengthUseCase(userLocation),

            )
    }

    /**
     * Resets navigation to Idle. A StateFlow ignores an equal value, so the same navigation event
     * can only fire again after this reset.
     */
    fun acknowledgeConfirmationEvent() {
        viewModelScope.launch {
            navigationFlow.emit(RoundNavigation.Idle)
        }
    }

    /**
     * Clears the current event for the same reason: an event equal to the current value would not
     * be emitted again.
     */
    fun acknowledgeEvent() {
        viewModelScope.launch {
            eventFlow.emit(RoundEvent.None)
        }
    }

    /**
     * Deletes the current round.
     */

    fun deleteRound() {
        // Runs on the IO dispatcher. The loading indicator is shown first, then the subclass hook
        // runs, navigation is reset and the screen navigates back once the repository call
        // returns.
        runSafely(getIoDispatcher()) {
            getUiEvents().emit(UiEvent.ShowLoading)

            scoringRepository.deleteRound(roundId = getRoundId())
                .let {
                    onRoundDeleted()
                    acknowledgeConfirmationEvent()
                    getUiEvents().emit(UiEvent.NavigateBack())
                }
        }
    }

    open fun onRoundDeleted() {}

    open fun onPostedToFeed() {}

    private fun observeData() {
        viewModelScope.launch {
            // Only rounds with a positive id pass, and each one replaces the round property before
            // the hole lookup uses it.
            scoringRepository.observeRound(getRoundId())
                .filter { it.id > 0 }
                .map { round ->
                    this@BaseRoundViewModel.round = round
                    round
                }
                .flatMapLatest { currentHoleFlow }
                .map { holeId -> holes.firstOrNull { it.id == holeId } }
                .catch { viewStateFlow.emit(ViewState.Loading) }
                .collect { hole ->
                    if (hole == null) return@collect
                    selectedHole = hole
                    // Hole infos are paired with holes by position. A hole without a matching info
                    // still becomes selectedHole, but no location event is sent.
                    holeInfos.getOrNull(holes.indexOf(hole))?.let {
                        selectedHoleInfo = it
                        locationEvents.emit(it)
                    }
                    // The flag makes sure the distance observer is launched once for the
                    // ViewModel's lifetime, not once per hole change.
                    if (!isObservingDistances) {
                        isObservingDistances = true
                        observeDistances()
                    }
                }
        }
    }

    /**
     * When enabled is false, the state is marked as updating a score and both hole-navigation
     * buttons are disabled. When it is true, this is reversed.
     */
    private suspend fun updateViewState(
        currentViewState: ViewState.Content,
        enabled: Boolean
    ) {
        viewStateFlow.emit(
            currentViewState.copy(
                granularInteractionState = currentViewState.granularInteractionState.copy(
                    isUpdatingScore = !enabled
                ),
                holeState = currentViewState.holeState.copy(
                    isPreviousHoleAvailable = enabled,
                    isNextHoleAvailable = enabled
                )

            )
        )
    }

    private fun computeDistance(
        holes: List<HolePoint>,
        type: PointType,
        referenceLocation: GpsLocation
    ): String? {
        // Uses the first point of the given type. Returns null when the hole has no such point,
        // which buildHoleState turns into fallbacks.
        return findHoleByType(holes, type)?.toLocation()?.let {
            it.distanceTo(referenceLocation).toString()
        }
    }

    private fun findHoleByType(
        holes: List<HolePoint>,
        type: PointType
    ): HolePoint? {
        return holes.find { it.type == type }
    }

    /**
     * The receiver is the target and the argument is the user position. The unit comes from
     * distanceUnit().
     */
    private fun GpsLocation.distanceTo(referenceLocation: GpsLocation): Int =
        computeGPSDistanceUseCase(
            userLoc = referenceLocation,
            targetLoc = this,
            locale = distanceUnit()
        )

    private fun HolePoint.toLocation(): GpsLocation = GpsLocation(latitude, longitude)

    open fun onScoreUpdated() {}

    fun onScoreSelected(score: Int) {
        submitScore(score)
        onScoreUpdated()
    }

    /**
     * Does nothing unless the content is loaded. The controls are disabled first, and the
     * updateScore call that eventually runs for this hole re-enables them.
     */
    fun submitScore(score: Int) {
        val currentViewState = viewStateFlow.value
        if (currentViewState !is ViewState.Content) return
        viewModelScope.launch {
            updateViewState(currentViewState, false)
            val updatedScores = scoresFlow.value + (selectedHole.id to score)
            // Re-entering the same score gives an equal map, which the StateFlow would not emit.
            // In that case the save is called directly. Example: with {5 to 4}, choosing 4 again
            // on hole 5 leaves the map unchanged.
            if (updatedScores == scoresFlow.value) {
                updateScore(score)
            } else {
                scoresFlow.emit(updatedScores)
            }
        }
    }

    fun observeScoreChange(){
        runSafely {
            // Only the last change within one second is saved. The hole id is read when the
            // debounce fires, so a hole switch in that second saves the new hole's entry, if it
            // has one.
            scoresFlow.debounce(1000L)
                .filter { it.isNotEmpty() }
                .mapNotNull { it[selectedHole.id] }
                .collect { updateScore(it) }
        }

    }

    /**
     * Saves the score of the selected hole and re-enables the score controls.
     */
    private fun updateScore(score: Int) {
        val viewState = viewStateFlow.value
        if (viewState !is ViewState.Content) return

        // Cancels an unfinished save so only the latest score is written. The view-state snapshot
        // taken above is what both the success and error paths copy when they re-enable the
        // controls.
        scoreJob?.cancel()
        // On failure, the controls are still re-enabled, and false is returned to runSafely's
        // error handler.
        scoreJob = runSafely(onError = {
            updateViewState(viewState, true)
            false
        }) {
            scoringRepository.updateScore(
                ScoreRequest(
                    roundId = round.id,
                    holeId = selectedHole.id,
                    score = score
                )
            )
            updateViewState(viewState, true)
        }

    }

    /**
     * Holds the summary event that was shown when account validation was requested. While it is
     * set, closing the summary is ignored.
     */
    private var pendingAction: RoundEvent.ShowSummary? = null

    fun onHoleClick(hole: HoleNavigationState.Hole) {
        viewModelScope.launch {
            // Selecting the hole that is already selected does nothing, and the hook is not
            // called.
            if (selectedHole.id == hole.id) return@launch
            onHoleChanged(hole.number)
            currentHoleFlow.emit(hole.id)
        }
    }

    fun onNextHoleClick() {
        viewModelScope.launch {
            var currentHole = holes.indexOf(selectedHole)
            // On the last hole, the first tap shows the finish prompt. A second tap while that
            // prompt is still the current event clears it and wraps to the first hole. With 18
            // holes, index 17 prompts first, then moves to index 0.
            if (currentHole == holes.size - 1) {
                if (eventFlow.value !is RoundEvent.FinishRoundPrompt) {
                    eventFlow.emit(
                        RoundEvent.FinishRoundPrompt(
                            true
                        )
                    )
                } else {
                    acknowledgeEvent()
                    currentHole = 0
                    onHoleChanged(holes[currentHole].number)
                    currentHoleFlow.emit(holes[currentHole].id)
                }
            } else {
                currentHole++
                onHoleChanged(holes[currentHole].number)
                currentHoleFlow.emit(holes[currentHole].id)
            }
        }
    }

    fun onPreviousHoleClick() {
        viewModelScope.launch {
            var currentHole = holes.indexOf(selectedHole)
            // Wraps backwards by jumping to size and then decrementing. With 18 holes, index 0
            // becomes 18, then 17, the last hole.
            if (currentHole == 0) {
                currentHole = holes.size
            }
            currentHole--
            onHoleChanged(holes[currentHole].number)
            currentHoleFlow.emit(holes[currentHole].id)
        }
    }

    fun onRoundCompleted(round: RoundResult?) {
        acknowledgeConfirmationEvent()
        runSafely {
            // Reloads the round from the repository before building the summary. The parameter is
            // also named round, so the property is reached through the qualified this.
            this@BaseRoundViewModel.round = scoringRepository.getRound(
                this@BaseRoundViewModel.round.id
            )
            eventFlow.emit(
                RoundEvent.ShowSummary(
                    summary = getRoundSummaryUseCase(
                        this@BaseRoundViewModel.round,
                        round
                    ),
                    id = this@BaseRoundViewModel.round.id
                )
            )
        }
    }

    fun onMinimizeClick() {
        runSafely {
            val isRoundEditable = isRoundEditable()
            // Only editable rounds are saved and get a confirmation dialog. Otherwise a Minimized
            // event without a dialog is emitted. The hook runs after saving and before the event.
            val event = if (isRoundEditable) {
                saveRoundState()
                RoundEvent.Minimized(
                    DialogData(
                        title = getResourceProvider().getString(SharedRes.strings.roundSavedTitle),
                        body = getResourceProvider().getString(SharedRes.strings.roundSavedMessage),
                        actionStyle = DialogData.ActionStyle.Default,
                    )
                )

            } else RoundEvent.Minimized(null)
            onBeforeMinimize()
            eventFlow.emit(event)
        }
    }
    /**Callback prior to call on onMinimizeClick event*/
    open fun onBeforeMinimize() {

    }

    abstract suspend fun isRoundEditable(): Boolean

    fun onRoundSummaryClosed(score: Int, closeRound: Boolean) {
        // Ignored while an account validation is pending
        if (pendingAction != null) return
        pendingAction = null
        runSafely(getIoDispatcher()) {
            eventFlow.emit(RoundEvent.SummaryClosed)
            // Sharing to the feed and its hook happen only when closeRound is true. SummaryClosed
            // is emitted in either case.
            if (closeRound) {
                feedRepository.shareRound(score)
                onPostedToFeed()
            }
        }
    }

    fun onAccountValidationRequired() {
        val action = eventFlow.value
        // Works only while a summary is the current event. That summary is kept so
        // invalidateAccountState can show it again with fresh account data.
        if (action !is RoundEvent.ShowSummary) return
        pendingAction = action
        viewModelScope.launch {
            eventFlow.emit(RoundEvent.AccountValidationRequired)
        }
    }

    abstract suspend fun saveRoundState()

    fun initData() {
        runSafely {

            // Empty lists are skipped. Each non-empty batch replaces holeInfos and calls
            // observeData.
            scoringRepository.observeHoleInfos(
                    courseId = getCourseId(),
                    holesCount = getHoleCount(),
                    alreadyPlayed = false,
                )
                .filter { it.isNotEmpty() }
                .catch { viewStateFlow.emit(ViewState.Loading) }
                .collect { holeInfos ->
                    this@BaseRoundViewModel.holeInfos = holeInfos
                    observeData()
                }

        }
    }

    fun invalidateAccountState() {
        runSafely {
            // Runs only when a summary is waiting. The summary is re-emitted with
            // isAccountValidated taken from the account's requiresValidation flag, and
            // pendingAction is then cleared so onRoundSummaryClosed works again.
            val action = pendingAction ?: return@runSafely
            val isValidated = accountRepository.getAccount(forceRefresh = false)
            eventFlow.emit(
                action.copy(
                    summary = action.summary.copy(
                        isAccountValidated = !isValidated.requiresValidation
                    )
                )
            )
            pendingAction = null
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Coming back to the screen, for example after validating the account elsewhere, refreshes
        // the waiting summary.
        invalidateAccountState()
    }

    private fun observeDistances() {
        viewModelScope.launch {
            // Emits nothing until both a hole info and a location have arrived. After that, a
            // change to either one rebuilds the hole state. An error sets Loading and ends this
            // collection.
            combine(
                locationEvents,
                locationDataProvider.location
            ) { hole, location ->
                buildHoleState(hole, location)
            }
                .catch { summaryStateFlow.emit(HoleState.Loading) }
                .collect { summaryStateFlow.emit(it) }
        }
    }

    private fun scoreLabel(par: Int, score: Int?): String = when {
        score == 1 -> "HOLE IN ONE"
        score == par - 3 -> "ALBATROSS"
        score == par - 2 -> "EAGLE"
        score == par - 1 -> "BIRDIE"
        score == par || score == null -> getResourceProvider().getString(SharedRes.strings.par)
        score == par + 1 -> "BOGEY"
        score == par + 2 -> "DOUBLE"
        score == par + 3 -> "TRIPLE"
        score == par + 4 -> "QUAD"
        else -> "OUCH"
    }

    data class Payload(val hole: HoleInfo, val score: Int?, val holes: List<HoleNavigationState.Hole>)

    /**
     * The debounced score saving starts when the ViewModel is constructed, so scores entered at
     * any time are caught.
     */
    init {
        observeScoreChange()
    }

}
