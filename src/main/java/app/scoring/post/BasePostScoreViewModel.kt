/*
 * Runs the post-score entry screen by keeping screen state in uiState, which starts as Loading,
 * and one-shot requests such as dialogs and navigation in eventSink, both exposed read-only. Most
 * handlers read the current ScoreData, return silently when the state is anything else, and emit a
 * copy with one or two fields changed. initData loads tee boxes for a round and fills in the tee
 * box, date and visibility fields. A summary event parked by onAccountValidationRequired is
 * re-emitted by invalidateAccountState on the next onResume, and closing the summary is ignored
 * while one is parked.
 */
package app.scoring.post

import account.repository.AccountRepository
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import dropdown.DropDownItem
import app.core.NumberFormatter
import app.core.TimeFormatter
import localization.ResourceIds
import app.round2.Round
import app.scorecard.state.ScoreState
import app.scorecard.state.ScorecardAction
import app.scoring.ui.TeeBox
import fielddata.ActionUrl
import logging.AppLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import providers.GetRoundSummaryUseCase
import providers.HoleCountValidationUseCase
import providers.Stats
import repository.feed.FeedRepository
import scoring.repository.ScoringRepository
import viewmodel.BaseSharedViewModel

/**
 * Subclasses supply the round index for onRoundTypeSelected and can react to round and tee box
 * changes through the two open hooks, which do nothing by default.
 */
@StabilityInferred(parameters = 0)
abstract class BasePostScoreViewModel(
    private val scoringRepository: ScoringRepository,
    private val feedRepository: FeedRepository,
    private val accountRepository: AccountRepository,
    private val validateDecimalNumberUseCase: HoleCountValidationUseCase,
    private val getRoundSummaryUseCase: GetRoundSummaryUseCase,
    private val getScoringTeeBoxesUseCase: Stats,
    private val formatUtils: NumberFormatter,
    private val dateUtils: TimeFormatter,
) : BaseSharedViewModel() {
    /**
     * While null, requesting a summary does nothing, and closing a summary skips onRoundReady.
     */
    private var currentRound: Round? = null
    /**
     * Non-null from onAccountValidationRequired until invalidateAccountState re-emits it, and
     * onRoundSummaryClosed returns early while it is set.
     */
    private var pendingValidation: ScorecardAction.Summary? = null

    private val uiState = MutableStateFlow<ScoreState>(ScoreState.Loading)
    /**
     * As a StateFlow it does not redeliver a value equal to the current one, so acknowledgeEvent
     * resets it to Idle and the same event can be sent again later.
     */
    private val eventSink = MutableStateFlow<ScorecardAction>(ScorecardAction.Idle)

    /**
     * Scaled by 1000 here and divided by 1000 again in formatDate, so a currentEpoch of 5 becomes
     * 5000. It is captured once, at construction, and also serves as the calendar's maxDate.
     */
    private val initialDate = dateUtils.currentEpoch * 1000
    private var selectedDate = initialDate

    abstract fun getRoundIndex(): Int

    open fun onRoundReady(
        round: Round,
        selectedRoundType: DropDownItem?,
    ) {
    }

    open fun onTeeBoxSelected(
        index: Int,
        teeBox: TeeBox,
        roundType: DropDownItem,
    ) {
    }

    fun getUiState(): StateFlow<ScoreState> = uiState

    fun getEvents(): StateFlow<ScorecardAction> = eventSink

    /**
     * Integer division drops the sub-second part, so 1999 becomes 1 before formatting.
     */
    private fun formatDate(timestamp: Long): String =
        dateUtils.formatSystemZonedDateTime(timestamp / 1_000, "MMM dd, yy")

    /**
     * Emits ShowRoundSummary only for ScoreData with a round set and a score that isInputValid
     * accepts. The round type is null when there is no round type list.
     */
    fun onRoundSummaryRequested() {
        val currentState = uiState.value as? ScoreState.ScoreData ?: return
        runSafely {
            val round =
                currentRound
                    ?: return@runSafely

            if (!isInputValid(currentState)) return@runSafely

            eventSink.emit(
                ScorecardAction.ShowRoundSummary(
                    round,
                    currentState.score.value,
                    currentState.roundTypeItems?.get(currentState.roundTypeItemPosition),
                ),
            )
        }
    }

    fun invalidateAccountState() {
        runSafely {
            val pendingEvent = pendingValidation ?: return@runSafely
            // If this call fails, the clearing step below is not reached, so the summary stays
            // parked for the next onResume.
            val info = accountRepository.getCustomerInfo(false)

            // Inverts isValidated, so a validated account yields requiresAccountValidation =
            // false.
            val updatedData = pendingEvent.data.copy(
                requiresAccountValidation = !info.isValidated,
            )

            eventSink.emit(pendingEvent.copy(data = updatedData))
            pendingValidation = null
        }
    }

    fun onAccountValidationRequired() {
        // Acts only when the current event is a Summary. The navigation emit replaces it in the
        // flow, which is why it is parked first.
        val event = eventSink.value as? ScorecardAction.Summary ?: return
        // Kept so the summary can be re-emitted once the account state is known again
        pendingValidation = event

        viewModelScope.launch {
            eventSink.emit(ScorecardAction.NavigateGoogleWallet)
        }
    }

    fun onRoundTypeSelected(item: DropDownItem) {
        val currentState = uiState.value as? ScoreState.ScoreData ?: return

        viewModelScope.launch {
            // Takes only the first emission of the tee box flow and maps domain tee boxes to UI
            // TeeBox values.
            val teeBoxes = getScoringTeeBoxesUseCase.getTeeBoxes(
                getRoundIndex(),
                true,
            ).first().map { teeBox ->
                TeeBox(
                    name = teeBox.name,
                    index = teeBox.index,
                )
            }

            // teeBoxIndex is used here as a list position. When it is out of range, nothing is
            // stored or emitted.
            val teeBox = teeBoxes.getOrNull(currentState.teeBoxIndex) ?: return@launch

            // Stores the selected item's position in the round type list as the round type position.
            uiState.emit(
                currentState.copy(
                    roundTypeItemPosition = currentState.roundTypeItems?.indexOf(item)?.takeIf { it >= 0 }
                        ?: currentState.roundTypeItemPosition,
                ),
            )

            // This is emitted only after the round type position has been stored. indexOf returns
            // -1 for an item not in the list, and takeIf then keeps the old position.
            eventSink.emit(ScorecardAction.ShowTeeBoxSelection)

            // Passes position 0 to the hook, together with the tee box found at teeBoxIndex.
            onTeeBoxSelected(0, teeBox, item)
        }
    }

    fun onTeeBoxDataChanged(viewData: TeeBox) {
        val currentState = uiState.value as? ScoreState.ScoreData ?: return

        viewModelScope.launch {
            uiState.emit(
                currentState.copy(
                    teeBoxName = viewData.name,
                    teeBoxIndex = viewData.index,
                ),
            )
        }
    }

    /**
     * The raw text is stored even when invalid, and the error text is kept beside it so
     * isInputValid can block the summary.
     */
    fun onScoreChanged(score: String) {
        val currentState = uiState.value as? ScoreState.ScoreData ?: return
        viewModelScope.launch {
            uiState.emit(
                currentState.copy(
                    score = ActionUrl(
                        value = score,
                        error = validateScore(score),
                    ),
                ),
            )
        }
    }

    fun onDateClick() {
        viewModelScope.launch {
            eventSink.emit(
                ScorecardAction.ShowCalendar(
                    selectedDate = selectedDate,
                    maxDate = initialDate,
                ),
            )
        }
    }

    fun onDateSelected(timestamp: Long) {
        val currentState = uiState.value as? ScoreState.ScoreData ?: return
        selectedDate = timestamp

        viewModelScope.launch {
            uiState.emit(
                currentState.copy(date = formatDate(timestamp)),
            )
            // Clears the ShowCalendar event so that the next date click emits it again.
            acknowledgeEvent()
        }
    }

    fun onRoundSummaryClosed(
        roundIndex: Int,
        refreshing: Boolean,
    ) {
        // Closing is ignored while an account validation is still pending
        if (pendingValidation != null) return
        pendingValidation = null
        // Runs in a scope of its own (getCoroutineScope) instead of the default scope used by the
        // other runSafely calls.
        runSafely(getCoroutineScope()) {
            eventSink.emit(ScorecardAction.Refresh)

            // Refresh is emitted in every case. Adding to the feed and calling the hook happen
            // only when refreshing is true.
            if (!refreshing) return@runSafely

            feedRepository.addScoreToFeed(roundIndex)
            currentRound?.let { safeRound ->
                val roundType = (uiState.value as? ScoreState.ScoreData)
                    ?.let { it.roundTypeItems?.get(it.roundTypeItemPosition) }
                onRoundReady(safeRound, roundType)
            }
        }
    }

    /**
     * A message from the hole count validator wins. Otherwise the input is parsed as an integer,
     * and text that does not parse counts as 0, so "abc" never triggers the limit message.
     */
    private fun validateScore(input: String): String? =
        validateDecimalNumberUseCase.validateHoleCount(input) ?: if ((input.toIntOrNull() ?: 0) > ScoreLimits.max()) {
            resourceProvider.getString(ResourceIds.DimenIds.scoreLimitExceeded)
        } else {
            null
        }

    /**
     * A blank score or any error message blocks the summary.
     */
    private fun isInputValid(state: ScoreState.ScoreData): Boolean = state.score.value.isNotBlank() && state.score.error == null

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Each onResume callback re-checks a summary parked by onAccountValidationRequired, for example
        // when returning from the wallet screen.
        invalidateAccountState()
    }

    fun initData(targetRoundIndex: Int) {
        viewModelScope.launch {
            getScoringTeeBoxesUseCase.getTeeBoxes(
                roundIndex = targetRoundIndex,
                postScoreCheck = true,
            ).onStart {
                // Resets any pending event before the tee box request starts.
                acknowledgeEvent()
            }.map { domainTeeBoxes ->
                val teeBoxes = domainTeeBoxes.map { domain ->
                    TeeBox(
                        name = domain.name,
                        index = domain.index,
                    )
                }
                // Picks the tee box whose index equals the round index. With indices [3, 5], a
                // target of 5 gives position 1, and a target of 7 gives -1, which is raised to 0.
                val index = teeBoxes.indexOfFirst { it.index == targetRoundIndex }.coerceAtLeast(0)
                val selected = teeBoxes.getOrNull(index)
                val roundType = (uiState.value as? ScoreState.ScoreData)
                    ?.let { it.roundTypeItems?.get(it.roundTypeItemPosition) }
                // The hook fires only when the state already holds a round type list.
                if (selected != null && roundType != null) {
                    onTeeBoxSelected(index, selected, roundType)
                }
                teeBoxes to index
            }.catch { error ->
                AppLogger.log("loadData ${error.message}")
                // Errors from fetching or mapping are logged and passed to processError. The catch
                // operator then ends the flow, so later tee box updates are not collected.
                error.processError()
            }.collect { (teeBoxes, index) ->
                val current = uiState.value as? ScoreState.ScoreData ?: return@collect
                val selected = teeBoxes.getOrNull(index) ?: return@collect
                uiState.emit(
                    current.copy(
                        teeBoxIndex = index,
                        teeBoxName = selected.name,
                        date = formatDate(selectedDate),
                        teeBoxVisible = true,
                    ),
                )
            }
        }
    }

    /**
     * Resets eventSink to Idle.
     */
    fun acknowledgeEvent() {
        viewModelScope.launch {
            eventSink.emit(ScorecardAction.Idle)
        }
    }
}
