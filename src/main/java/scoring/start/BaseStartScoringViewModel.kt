/*
 * Loads a player's tee boxes into a view state, lets the user pick a tee box and round type, and
 * creates a scoring round from that choice. initData fills viewState, and observeRounds keeps
 * isReady in step with whether the repository holds any rounds. startScoring either creates the
 * round at once or moves scoreState to Ready, so a target score can be typed, validated and sent
 * through submitScore. createRound shows a refresh dialog, creates and refetches rounds, emits
 * Created and then calls the onRoundCreated hook that subclasses may override.
 */
package scoring.start

import androidx.lifecycle.viewModelScope
import app.core.NumberFormatter
import dropdown.DropDownItem
import dialog.DialogState
import fielddata.ActionUrl
import app.round2.CreateRoundRequest
import app.round2.Round
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import providers.HoleCountValidationUseCase
import providers.Stats
import scoring.repository.ScoringRepository
import scoring.start.state.ScoreState
import scoring.start.state.ViewState
import scoring.teebox.TeeBoxViewData
import viewmodel.BaseSharedViewModel

abstract class BaseStartScoringViewModel constructor(
    private val scoringRepository: ScoringRepository,
    private val validateDecimalNumberUseCase: HoleCountValidationUseCase,
    private val getScoringTeeBoxesUseCase: Stats,
    private val formatUtils: NumberFormatter
) : BaseSharedViewModel() {

    /**
     * Stays Loading until initData emits a Loaded state; until then the selection handlers and
     * startScoring return without doing anything.
     */
    private val viewState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.Loading)
    private val scoreState = MutableStateFlow<ScoreState>(value = ScoreState.Idle)

    // When false, a target score is asked for before the round is created.
    private var isReady = true

    init {
        // Started at construction so isReady follows the repository; until the first emission
        // isReady stays true, and startScoring creates the round without asking for a target.
        observeRounds()
    }

    fun onRoundTypeSelected(item: DropDownItem) {
        val loaded = (viewState.value as? ViewState.Loaded) ?: return
        viewModelScope.launch {
            viewState.emit(
                loaded.copy(
                    selectedRoundType = loaded.roundTypes.indexOfFirst { it.id == item.id }
                )
            )
        }
    }

    /**
     * Does nothing by default; createRound calls it with the first fetched round, and hasTarget is
     * true only when a target score was passed.
     */
    open fun onRoundCreated(
        teeBoxId: Int,
        round: Round,
        roundType: DropDownItem,
        hasTarget: Boolean
    ) = Unit

    /**
     * Keeps the raw text even when it is invalid, paired with the result of validateHoleCount, so
     * the field can show both.
     */
    fun onTargetScoreChange(score: String) {
        val readyState = (scoreState.value as? ScoreState.Ready) ?: return
        viewModelScope.launch {
            scoreState.emit(
                readyState.copy(
                    targetScore = ActionUrl(score, validateDecimalNumberUseCase.validateHoleCount(score))
                )
            )
        }
    }

    fun submitScore() {
        val readyState = (scoreState.value as? ScoreState.Ready) ?: return
        acknowledgeEvent()
        createRound(
            teeBoxId = readyState.teeBoxId,
            roundType = readyState.roundType,
            targetScore = readyState.targetScore.value.toIntOrNull()
        )
    }

    fun onTeeSelected(viewData: TeeBoxViewData) {
        val loadedState = (viewState.value as? ViewState.Loaded) ?: return
        viewModelScope.launch {
            viewState.emit(
                loadedState.copy(
                    selectedTeeBox = loadedState.teeBoxes.indexOfFirst { it == viewData }
                )
            )
        }
    }

    fun startScoring() {
        val data = viewState.value
        if (data !is ViewState.Loaded) return

        // Reads the stored indices directly, so both selections must point inside their lists.
        val teeBoxSelection = data.teeBoxes[data.selectedTeeBox]
        val roundTypeSelection = data.roundTypes[data.selectedRoundType]
        runSafely {
            if (isReady) {
                createRound(
                    teeBoxId = teeBoxSelection.id,
                    roundType = roundTypeSelection,
                )
            } else {
                // An empty target asks the UI to collect a score before the round is created.
                scoreState.emit(
                    ScoreState.Ready(
                        targetScore = ActionUrl(value = ""),
                        teeBoxId = teeBoxSelection.id,
                        roundType = roundTypeSelection
                    )
                )
            }
        }
    }

    fun getViewState(): StateFlow<ViewState> = viewState

    /**
     * Returns scoreState to Idle, for example after the UI has handled Created.
     */
    fun acknowledgeEvent() {
        viewModelScope.launch {
            scoreState.emit(value = ScoreState.Idle)
        }
    }

    fun createRound(
        teeBoxId: Int,
        roundType: DropDownItem,
        targetScore: Int? = null
    ) {
        runSafely {
            // The refresh dialog is shown before the network calls. Dismissed is emitted only after
            // both repository calls return.
            uiEventFlow.emit(value = DialogState.ProfileRefreshEvent)
            val roundId = scoringRepository.createRound(
                request = CreateRoundRequest(
                    teeBoxId = teeBoxId,
                    roundTypeId = roundType.id,
                    targetScore = targetScore
                )
            )
            // The first of these rounds goes to onRoundCreated, so which round that is depends on
            // the repository's order; with no rounds the hook is not called.
            val rounds = scoringRepository.fetchRounds(isStale = true)
            scoringRepository.refreshRounds(getPlayerId(), teeBoxId, true)
            uiEventFlow.emit(value = DialogState.Dismissed)
            scoreState.emit(
                ScoreState.Created(
                    roundId = roundId,
                    playerId = getPlayerId(),
                    teeBoxId = teeBoxId
                )
            )
            rounds.firstOrNull()?.let {
                onRoundCreated(
                    teeBoxId = teeBoxId,
                    round = it,
                    roundType = roundType,
                    hasTarget = targetScore != null
                )
            }
        }
    }

    fun getScoreState(): StateFlow<ScoreState> = scoreState

    abstract fun getPlayerId(): Int

    /**
     * Each call starts another collector; an error goes to handleError and ends that flow.
     */
    fun initData() {
        viewModelScope.launch {
            getScoringTeeBoxesUseCase(playerId = getPlayerId(), isStale = true)
                .map { teeBoxes -> teeBoxes.toViewState(formatUtils) }
                .catch { error -> handleError(error) }
                .collect { viewState.emit(it) }
        }
    }

    private fun observeRounds() {
        viewModelScope.launch {
            scoringRepository.observeRounds()
                .catch { error -> handleError(error) }
                .collect { rounds -> isReady = rounds.isNotEmpty() }
        }
    }
}
