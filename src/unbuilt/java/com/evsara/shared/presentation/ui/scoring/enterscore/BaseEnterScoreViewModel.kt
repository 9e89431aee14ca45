/*
 * Holds the state of a score entry screen for one round: the typed score and whether it is valid,
 * the chosen hole count, and one-pending event for the screen to act on. observeRound must run
 * first, because it loads `round`, which onHolesChange reads for the nine-hole par.
 * onEnterScoreClick hands the score and hole count to EndRoundDataHolder and then emits Saved. The
 * screen resets events with acknowledgeEvent. Subclasses supply roundId and may react to deletion
 * through onRoundDeleted.
 */
package com.evsara.shared.presentation.ui.scoring.enterscore

import amount.AmountInfo
import androidx.lifecycle.viewModelScope
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import effects.UiEffect
import endround.EndRoundData
import endround.EndRoundDataHolder
import holeitem.HoleItem
import holes.HoleCountType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import rounds.Round
import roundstate.RoundEvent
import roundstate.RoundUiState
import scoring.ScoringRepository
import usecases.GetCompletedHolesOptionsUseCase
import usecases.ValidateDecimalNumberUseCase

abstract class BaseEnterScoreViewModel(
    private val scoringRepository: ScoringRepository,
    private val validateDecimalNumberUseCase: ValidateDecimalNumberUseCase,
    private val getCompletedHolesOptionsUseCase: GetCompletedHolesOptionsUseCase,
    private val endRoundDataHolder: EndRoundDataHolder
) : BaseSharedViewModel() {

    /**
     * Built by initialRoundState, which calls the use case itself because holeOptions is declared,
     * and so assigned, after this field.
     */
    private val mutableRoundState = MutableStateFlow(initialRoundState())
    val roundState: StateFlow<RoundUiState>
        get() = mutableRoundState

    /**
     * Because a StateFlow only notifies on a change of value, an event equal to the current one is
     * not delivered again until acknowledgeEvent sets Idle.
     */
    private val mutableRoundEvents = MutableStateFlow<RoundEvent>(RoundEvent.Idle)
    val roundEvents: StateFlow<RoundEvent>
        get() = mutableRoundEvents

    /**
     * Assigned only in observeRound's onEach, so reading it before the first emission throws
     * UninitializedPropertyAccessException.
     */
    lateinit var round: Round
    private var lastScore: AmountInfo? = null
    private var selectedHoleNumber: Int? = null
    abstract fun roundId(): Int

    /**
     * Computed once when the view model is built and reused by every emission in observeRound.
     */
    private val holeOptions = getCompletedHolesOptionsUseCase()

    open fun onRoundDeleted() {}

    fun onScoreChange(score: String) {
        viewModelScope.launch {
            // A null message means the text passed, so isValid below is true only then; any
            // message marks the state invalid.
            val errorMessage = validateDecimalNumberUseCase(score)
            val amountInfo = AmountInfo(score, errorMessage)
            lastScore = amountInfo
            mutableRoundState.emit(
                value = mutableRoundState.value.copy(
                    score = amountInfo,
                    isValid = errorMessage == null
                )
            )
        }
    }

    fun onHolesChange(item: HoleItem) {
        viewModelScope.launch {
            selectedHoleNumber = item.number
            // Choosing the nine-hole option prefills the score with the round's par, so `round`
            // must already be set by observeRound before this runs; any other hole count clears
            // the score and marks the state invalid.
            val score = if (item.number == HoleCountType.NINE_HOLES.value) {
                AmountInfo(round.par.toString())
            } else {
                AmountInfo("")
            }
            // selectedIndex comes from indexOf, which gives -1 if the item is not in holes.
            mutableRoundState.emit(
                value = mutableRoundState.value.copy(
                    score = score,
                    isValid = item.number == HoleCountType.NINE_HOLES.value && mutableRoundState.value.isValid,
                    selectedIndex = mutableRoundState.value.holes.indexOf(item)
                )
            )
        }
    }

    fun onEndClick() {
        viewModelScope.launch {
            mutableRoundEvents.emit(RoundEvent.Finish(enterMap = false))
        }
    }

    fun onEnterScoreClick() {
        viewModelScope.launch {
            // toInt parses the score text, for example "36" to 36, and the hole count is read from
            // the item at selectedIndex.
            endRoundDataHolder.save(
                endRoundData = EndRoundData(
                    score = mutableRoundState.value.score.text.toInt(),
                    holes = mutableRoundState.value.holes[mutableRoundState.value.selectedIndex].number
                )
            )
            // Saved is emitted only after save returns, so an observer sees data already stored.
            mutableRoundEvents.emit(RoundEvent.Saved)
        }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            mutableRoundEvents.emit(RoundEvent.Idle)
        }
    }

    /**
     * Each hole option gets its number as its label, for example 9 becomes "9". The state starts
     * invalid with the first option selected.
     */
    fun initialRoundState() = RoundUiState(
        0,
        score = AmountInfo(""),
        holes = getCompletedHolesOptionsUseCase().map {
            HoleItem(it, it.toString())
        },
        selectedIndex = 0,
        isValid = false
    )

    fun deleteRound() {
        // If delete throws, onRoundDeleted and ShowDialog in this block don't run.
        runSafely(dispatcher) {
            mutableEvents.emit(UiEffect.HideLoading)
            scoringRepository.delete(roundId = roundId())
            onRoundDeleted()
            mutableEvents.emit(UiEffect.ShowDialog())
        }
    }

    /**
     * Each emitted round is stored in `round`, then the state is copied with the holes list
     * rebuilt from holeOptions, keeping score and selection. After an error, catch prints it and
     * the flow completes, so later changes stop arriving.
     */
    fun observeRound() {
        viewModelScope.launch {
            scoringRepository
                .observe(roundId = roundId())
                .onEach {
                    round = it
                }
                .map {
                    mutableRoundState.value.copy(
                        holes = holeOptions.map { hole -> HoleItem(hole, hole.toString()) }
                    )
                }
                .catch { error ->
                    error.printStackTrace()
                }
                .collect { state ->
                    mutableRoundState.emit(state)
                }
        }
    }
}
