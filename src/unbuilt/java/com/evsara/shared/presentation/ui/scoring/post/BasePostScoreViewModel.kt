/*
 * Holds the post-score screen in two state flows: the form's view state, which every input handler
 * copies and re-emits only while it is Content, and a single current event that the screen
 * consumes and then resets. initData must run first, because until it emits Content most handlers
 * return without doing anything. Submitting a score stores the returned round and emits an
 * account-validation event. That event can be parked in pendingAccountState, re-emitted with a
 * fresh verification flag on each lifecycle start, and must be cleared before closing the summary
 * has any effect. Subclasses supply holeCount and react through the onRoundReady and
 * onTeeBoxRoundSelected hooks.
 */
package com.evsara.shared.presentation.ui.scoring.post

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import bb0.Round
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import cw.DateUtils
import cw.FormatUtils
import ex.SharedRes
import f50.ScoreLimits
import g50.PostScoreEvent
import g50.PostScoreViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import l80.GetScoringTeeBoxesUseCase
import l80.GetRoundSummaryUseCase
import l80.ValidateDecimalNumberUseCase
import q40.TeeBoxItem
import t80.AccountRepository
import xz.RoundType
import ya0.ScoringRepository
import o90.FeedRepository
import bb0.PostScoreRequest
import bz.UiEffect
import dialog.DialogData
import dz.DialogData.DialogType
import ex.AppResources.StringRes
import g50.RoundEvents
import g50.ScoreForm.ScoreInput

abstract class BasePostScoreViewModel(
    private val scoringRepository: ScoringRepository,
    private val feedRepository: FeedRepository,
    private val accountRepository: AccountRepository,
    private val validateDecimalNumberUseCase: ValidateDecimalNumberUseCase,
    private val getRoundSummaryUseCase: GetRoundSummaryUseCase,
    private val getScoringTeeBoxesUseCase: GetScoringTeeBoxesUseCase,
    private val formatUtils: FormatUtils,
    private val dateUtils: DateUtils
) : BaseSharedViewModel() {

    private val viewStateFlow = MutableStateFlow<PostScoreViewState>(PostScoreViewState.Loading)
    /**
     * This is a StateFlow, so it keeps the last event, and an event equal to the current value is
     * not delivered again; AcknowledgeEvent is the neutral value that acknowledgeEvent restores.
     */
    private val eventFlow = MutableStateFlow<PostScoreEvent>(PostScoreEvent.AcknowledgeEvent)

    /**
     * Converts the clock's seconds to milliseconds, e.g. 1_700_000_000 s becomes 1_700_000_000_000
     * ms. This value serves as both the default selected date and the limit passed with DateClick.
     */
    private val currentDateMillis = dateUtils.currentTimeSeconds() * 1000
    private var selectedDateMillis: Long = currentDateMillis
    private var currentRound: Round? = null
    private var pendingAccountState: PostScoreEvent.AccountValidation? = null

    abstract val holeCount: Int

    fun getViewStateFlow(): StateFlow<PostScoreViewState> = viewStateFlow
    fun getEventFlow(): StateFlow<PostScoreEvent> = eventFlow

    fun submitScoreCard() {
        val score = (viewStateFlow.value as? PostScoreViewState.Content) ?: return
        scopeRunSafely {
            // The round is kept so that onRoundSummaryClosed can later hand it to onRoundReady.
            val round = scoringRepository.postScore(score, holeCount, selectedDateMillis)
            currentRound = round
            eventFlow.emit(
                PostScoreEvent.AccountValidation(round.id, getRoundSummaryUseCase.execute(round))
            )
        }
    }

    fun onTeeBoxClick(viewData: TeeBoxItem) {
        val score = (viewStateFlow.value as? PostScoreViewState.Content) ?: return
        viewModelScope.launch {
            viewStateFlow.emit(score.copy(teeBox = viewData))
            // The hook runs only when the round-type list exists; it receives the type at the
            // current selectedIndex.
            score.items?.get(score.selectedIndex)?.let {
                onTeeBoxRoundSelected(holeCount, viewData, it)
            }
        }
    }

    fun onRoundTypeClick(item: RoundType) {
        val currentValue = (viewStateFlow.value as? PostScoreViewState.Content) ?: return
        viewModelScope.launch {
            viewStateFlow.emit(
                currentValue.copy(
                    selectedIndex = currentValue.items?.indexOf(item) ?: currentValue.selectedIndex
                )
            )
        }
    }

    fun onScoreEntered(score: String) {
        val currentValue = (viewStateFlow.value as? PostScoreViewState.Content) ?: return
        viewModelScope.launch {
            val newViewData = currentValue.copy(
                header = currentValue.header.copy(title = score, subtitle = validateScore(score))
            )
            // Validity is computed on the updated copy, so the button state matches the text just
            // typed.
            viewStateFlow.emit(newViewData.copy(continueEnabled = isValidViewState(newViewData)))
        }
    }

    fun onRoundSummaryClosed(holeCount: Int, isFromButton: Boolean) {
        // Nothing to do while an account validation is still pending
        if (pendingAccountState != null) return
        pendingAccountState = null
        // If isFromButton is false, the summary closes and only RoundSummaryClosed is emitted.
        // Only a button close posts the round to the feed and calls onRoundReady with the current
        // round type.
        scopeRunSafely(loadingState) {
            eventFlow.emit(PostScoreEvent.RoundSummaryClosed)
            if (!isFromButton) return@scopeRunSafely
            feedRepository.postRound(holeCount)
            currentRound?.let {
                val score = (viewStateFlow.value as? PostScoreViewState.Content)
                val roundType = score?.items?.get(score.selectedIndex)
                onRoundReady(it, roundType)
            }
        }
    }

    fun onDateSelected(dateMillis: Long) {
        val currentViewState = (viewStateFlow.value as? PostScoreViewState.Content) ?: return
        selectedDateMillis = dateMillis
        viewModelScope.launch {
            viewStateFlow.emit(
                currentViewState.copy(
                    dateLabel = formatDate(dateMillis)
                )
            )
            // This resets the current event so that DateClick does not remain the active event
            // after a date is picked.
            acknowledgeEvent()
        }
    }

    fun onDateClick() {
        viewModelScope.launch {
            eventFlow.emit(
                PostScoreEvent.DateClick(
                    selectedDateMillis,
                    currentDateMillis
                )
            )
        }
    }

    fun onAccountValidationRequired() {
        // This works only while the current event is still the unacknowledged AccountValidation;
        // it is saved so invalidateAccountState can re-emit it later.
        val currentAccountState = (eventFlow.value as? PostScoreEvent.AccountValidation) ?: return
        pendingAccountState = currentAccountState
        viewModelScope.launch {
            eventFlow.emit(PostScoreEvent.AccountValidationRequired)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        invalidateAccountState()
    }

    fun invalidateAccountState() {
        scopeRunSafely {
            // With nothing pending, this returns without loading the account.
            val pendingState = pendingAccountState ?: return@scopeRunSafely
            // Re-emit the pending event with the refreshed verification flag
            val verified = accountRepository.loadAccount(false).isVerified
            eventFlow.emit(
                pendingState.copy(
                    accountInfo = pendingState.accountInfo.copy(
                        verificationRequired = !verified
                    )
                )
            )
            // Clearing the pending state here stops later starts from re-emitting the event and
            // lets onRoundSummaryClosed proceed again.
            pendingAccountState = null
        }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            eventFlow.emit(PostScoreEvent.AcknowledgeEvent)
        }
    }

    private fun isValidViewState(viewState: PostScoreViewState.Content): Boolean {
        // Continue is enabled only when the score text is not blank and no error subtitle is set.
        // For example, "" gives false, while "85" with a null subtitle gives true.
        return viewState.header.title.isNotBlank() && viewState.header.subtitle == null
    }

    private fun validateScore(score: String): String? {
        // The decimal validator's message wins. Otherwise text that is not an integer counts as 0
        // for the limit check, so "12.5" passes here unless the validator rejects it.
        return validateDecimalNumberUseCase.validate(score) ?: run {
            if ((score.toIntOrNull() ?: 0) > ScoreLimits.maxScore()) {
                resourceProvider.getString(SharedRes.Strings.maxScoreExceeded)
            } else {
                null
            }
        }
    }

    open fun onRoundReady(round: Round, roundType: RoundType?) = Unit

    /**
     * Milliseconds are divided back to seconds because DateUtils formats seconds.
     */
    private fun formatDate(millis: Long) = dateUtils.format(millis / 1000, "MMM dd, yy")

    open fun onTeeBoxRoundSelected(
        holeCount: Int,
        teeBox: TeeBoxItem,
        roundType: RoundType
    ) = Unit

    fun initData(holeCount: Int) {
        viewModelScope.launch {
            getScoringTeeBoxesUseCase.execute(holeCount, true)
                .onEach { viewStateFlow.emit(PostScoreViewState.Loading) }
                .map { teeBoxes ->
                    PostScoreViewState.Content(
                        header = PostScoreViewState.Header(title = "", subtitle = null),
                        items = RoundType.entries,
                        selectedIndex = 0,
                        dateLabel = formatDate(selectedDateMillis),
                        teeBox = teeBoxes.firstOrNull()?.let { TeeBoxItem.from(it, formatUtils) },
                        holeCount = holeCount,
                        continueEnabled = false
                    )
                }
                .catch {
                    // On failure the event is reset and the error is passed to processError; no
                    // Content is emitted.
                    eventFlow.emit(PostScoreEvent.AcknowledgeEvent)
                    processError(it)
                }
                .collect { viewStateFlow.emit(it) }
        }
    }


    fun postScore(scoreInput: ScoreInput) {
        viewModelScope.launch {
            val teeBox = scoreInput.teeBoxes[scoreInput.teeBoxIndex]
            val type = scoreInput.roundTypes[scoreInput.roundTypeIndex]
            // The date in milliseconds from getSelectedDate is sent in seconds, matching the
            // conversion used for display.
            val score = scoreInput.score.value.toInt()
            eventFlow.emit(UiEffect.HideLoading)
            val scorePayload = scoringRepository.postScore(
                PostScoreRequest(
                    grossScore = score,
                    roundDate = getSelectedDate() / 1000,
                    teeBox = teeBox.id,
                    roundType = type.id,
                ),
            )
            setRound(scorePayload?.round)
            mutableEvents.emit(
                UiEffect.ShowDialog(DialogData(stringProvider().getString(StringRes.scorePostedTitle), stringProvider().getString(StringRes.scorePostedMessage), DialogType.Info, true)),
            )
            val latestRound = getRound()
            // Without a round, nextHole is 0, and the hook is still called with the selected tee
            // box and type.
            val nextHole = latestRound?.holesCompleted ?: 0
            val completedRound = latestRound
            if (completedRound == null) {
                onTeeBoxRoundSelected(nextHole, teeBox, type)
                return@launch
            }
            // The summary is built from the stored round and the response's yards info, then
            // emitted before the hook runs.
            val summaryPayload = getRoundSummaryUseCase(completedRound, scorePayload?.yardsInfo)
            roundEventFlow.emit(RoundEvents.Summary(roundNumber = completedRound.number, roundSummary = summaryPayload))
            onTeeBoxRoundSelected(nextHole, teeBox, type)
        }
    }
}
