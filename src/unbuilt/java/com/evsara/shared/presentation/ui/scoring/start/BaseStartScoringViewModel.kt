/*
 * Drives the screen that starts a scoring round. initData fills roundState with tee boxes for
 * playerCount and two fixed round types (18 and 9), and the setters move the selected indexes.
 * startScoring either creates the round at once or opens target-score entry in scoreState, which
 * onTargetScoreChange updates and submitCurrentScore turns into a round. createRound calls the
 * repository, emits RoundCreated and passes a fetched round to the onRoundCreated hook. A rounds
 * observer started at construction resumes the latest valid round, or reports that no more rounds
 * can be added, but only while scoreState is Loading.
 */
package com.evsara.shared.presentation.ui.scoring.start

import amount.AmountInfo
import androidx.lifecycle.viewModelScope
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import effects.UiEffect
import formatting.FormatUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import repository.ScoringRepository
import rounds.CreateRoundRequest
import rounds.Round
import roundtype.RoundTypeViewData
import scoringstate.RoundState
import scoringstate.ScoreState
import teebox.TeeBoxViewData
import usecases.ScoringTeeBoxesUseCase
import usecases.ValidateDecimalNumberUseCase

abstract class BaseStartScoringViewModel(
    private val scoringRepository: ScoringRepository,
    private val validateDecimalNumberUseCase: ValidateDecimalNumberUseCase,
    private val getScoringTeeBoxesUseCase: ScoringTeeBoxesUseCase,
    private val formatUtils: FormatUtils,
) : BaseSharedViewModel() {

    /**
     * Stays Loading until initData collects its first tee-box list; the two setters do nothing
     * until it holds Content.
     */
    private val mutableRoundState: MutableStateFlow<RoundState> = MutableStateFlow(RoundState.Loading)
    /**
     * Loading also serves as the idle state: acknowledgeEvent returns here, and observeRounds only
     * reacts while this holds Loading.
     */
    private val mutableScoreState: MutableStateFlow<ScoreState> = MutableStateFlow(ScoreState.Loading)

    val roundState: StateFlow<RoundState>
        get() = mutableRoundState

    val scoreState: StateFlow<ScoreState>
        get() = mutableScoreState

    // When false, starting a round first asks for a target score.
    private var directStartEnabled = true

    /**
     * Supplied by subclasses and read by initData, createRound and the RoundCreated result.
     */
    abstract val playerCount: Int
    /**
     * Default does nothing. createRound calls it with the first round from getRounds and
     * hasInitialScore true only when a score was given; observeRounds calls it to resume an
     * existing round.
     */
    open fun onRoundCreated(newRoundNumber: Int, round: Round, roundType: RoundTypeViewData, hasInitialScore: Boolean) {}

    init {
        // Observation starts at construction, independently of initData.
        observeRounds()
    }

    /**
     * The item is matched by equality, and only its index is stored.
     */
    fun setRoundType(item: RoundTypeViewData) {
        (mutableRoundState.value as? RoundState.Content)?.run {
            viewModelScope.launch {
                mutableRoundState.emit(
                    copy(
                        roundTypeIndex = roundTypes.indexOf(item),
                    )
                )
            }
        }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            mutableScoreState.emit(ScoreState.Loading)
        }
    }

    /**
     * Ignored unless target-score entry is open; the raw text is stored with the validator's
     * result in AmountInfo.
     */
    fun onTargetScoreChange(score: String) {
        (mutableScoreState.value as? ScoreState.Content)?.run {
            viewModelScope.launch {
                mutableScoreState.emit(
                    copy(
                        amount = AmountInfo(
                            score,
                            validateDecimalNumberUseCase(score),
                        ),
                    ),
                )
            }
        }
    }

    fun submitCurrentScore() {
        (mutableScoreState.value as? ScoreState.Content)?.run {
            // The reset to Loading runs in a launched coroutine, so it does not block round
            // creation.
            acknowledgeEvent()
            createRound(
                newRoundNumber = roundId,
                roundType = roundTypes,
                score = amount.value.toIntOrNull(),
            )
        }
    }

    fun setTeeBox(viewData: TeeBoxViewData) {
        (mutableRoundState.value as? RoundState.Content)?.run {
            viewModelScope.launch {
                mutableRoundState.emit(
                    copy(
                        teeBoxIndex = teeBoxes.indexOf(viewData),
                    )
                )
            }
        }
    }

    fun startScoring() {
        // Returns silently if tee boxes have not loaded yet.
        val currentState = mutableRoundState.value as? RoundState.Content ?: return
        val teeBox = currentState.teeBoxes[currentState.teeBoxIndex]
        val roundType = currentState.roundTypes[currentState.roundTypeIndex]

        runSafely {
            if (directStartEnabled) {
                createRound(teeBox.id, roundType)
            } else {
                mutableScoreState.emit(
                    ScoreState.Content(
                        AmountInfo(""),
                        teeBox.id,
                        roundType,
                    )
                )
            }
        }
    }

    /**
     * The steps run in order: ShowLoading, create, fetch rounds, update players, HideLoading, then
     * the RoundCreated state. For example, score 72 gives hasInitialScore true, and null gives
     * false.
     */
    protected fun createRound(
        newRoundNumber: Int,
        roundType: RoundTypeViewData,
        score: Int? = null,
    ) {
        runSafely {
            mutableEvents.emit(UiEffect.ShowLoading)
            val roundId = scoringRepository.createRound(CreateRoundRequest(newRoundNumber, roundType.id, score))
            val rounds = scoringRepository.getRounds(true)
            scoringRepository.updateRoundPlayers(playerCount, newRoundNumber, true)
            mutableEvents.emit(UiEffect.HideLoading)
            mutableScoreState.emit(ScoreState.RoundCreated(roundId, playerCount, newRoundNumber))
            // If getRounds returns an empty list, the hook is skipped but RoundCreated has still
            // been emitted.
            rounds.firstOrNull()?.let { onRoundCreated(newRoundNumber, it, roundType, score != null) }
        }
    }

    fun initData() {
        viewModelScope.launch {
            // Each emission from the use case rebuilds Content with both indexes reset to 0, so a
            // refresh drops earlier selections.
            getScoringTeeBoxesUseCase(playerCount, true)
                .map { teeBoxes ->
                    RoundState.Content(
                        teeBoxes = teeBoxes.map { formatUtils.getTeeBoxViewData(it) },
                        teeBoxIndex = 0,
                        roundTypes = listOf(
                            RoundTypeViewData(
                                id = 18,
                                title = formatUtils.getRoundTypeTitleRes(18),
                                numberText = formatUtils.getRoundNumberText(18),
                            ),
                            RoundTypeViewData(
                                id = 9,
                                title = formatUtils.getRoundTypeTitleRes(9),
                                numberText = formatUtils.getRoundNumberText(9),
                            ),
                        ),
                        roundTypeIndex = 0,
                    )
                }
                .onStart {
                    // Shows Loading before the first tee-box list arrives.
                    mutableRoundState.emit(RoundState.Loading)
                }
                .collect { newState ->
                    mutableRoundState.emit(newState)
                }
        }
    }

    private fun observeRounds() {
        viewModelScope.launch {
            scoringRepository.observeRounds()
                .onStart {
                    // Runs each time collection starts, before any rounds arrive.
                    directStartEnabled = true
                }
                .collect { rounds ->
                    if (rounds.isEmpty()) return@collect
                    // Sorting descending by startedAt and taking first() picks the latest-started
                    // round; an empty list never reaches here because of the early return above.
                    val latestRound = rounds.sortedByDescending { round -> round.startedAt }.first()
                    // Matches a valid round whose updatedAt equals the latest round's. The hook
                    // still receives latestRound, not the match.
                    val existingValidRound = rounds.find {
                        it.isValid() && latestRound.updatedAt == it.updatedAt
                    }
                    // Skipped while score entry is open or a RoundCreated result is pending, so
                    // incoming rounds cannot replace that state.
                    if (mutableScoreState.value is ScoreState.Loading) {
                        if (existingValidRound != null) {
                            onRoundCreated(
                                newRoundNumber = latestRound.holeNumber,
                                round = latestRound,
                                roundType = formatUtils.getRoundTypeById(latestRound.par),
                                hasInitialScore = latestRound.hasScore(),
                            )
                        } else {
                            // With no valid match, a latest round at hole 18 or 9 blocks adding
                            // more rounds; any other hole number leaves roundState unchanged.
                            when (latestRound.holeNumber) {
                                18, 9 -> {
                                    mutableRoundState.emit(RoundState.CannotAddMoreRounds)
                                }

                                else -> Unit
                            }
                        }
                    }
                }
        }
    }
}
