/*
 * Backs an end-of-round screen. initRound loads the round from the repository, then starts
 * collecting end-round data from the holder and keeps the latest value in a field. Save and
 * discard call the repository and report their outcome through the events StateFlow. Subclasses
 * supply the round id and may react through onRoundChanged. initRound must run before onSaveClick,
 * which reads round.
 */
package com.evsara.shared.presentation.ui.scoring.endround

import androidx.lifecycle.viewModelScope
import bb0.Round
import bb0.RoundScore
import bw.HoleConfig
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import cw.DateUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import l80.GetScoreOverParUseCase
import o40.EndRoundData
import o40.EndRoundDataHolder
import bz.UiEffect
import x40.EndRoundEvent
import x40.EndRoundUiState
import ya0.ScoringRepository

abstract class BaseEndRoundViewModel(
    private val scoringRepository: ScoringRepository,
    private val getScoreOverParUseCase: GetScoreOverParUseCase,
    private val dateUtils: DateUtils,
    private val endRoundDataHolder: EndRoundDataHolder
) : BaseSharedViewModel() {
    private val _uiState = MutableStateFlow<EndRoundUiState>(EndRoundUiState.Loading)
    /**
     * Starts at Acknowledge. A StateFlow does not deliver a value equal to its current one, so
     * events are reset to Acknowledge between them.
     */
    private val _events = MutableStateFlow<EndRoundEvent>(EndRoundEvent.Acknowledge)

    val uiState: StateFlow<EndRoundUiState>
        get() = _uiState

    val events: StateFlow<EndRoundEvent>
        get() = _events

    /**
     * Reading this before initRound has assigned it throws UninitializedPropertyAccessException.
     */
    lateinit var round: Round
    /**
     * Stays null until the holder first emits, and onSaveClick then takes the score-saving branch.
     */
    private var endRound: EndRoundData? = null

    fun initRound() {
        runSafely {
            round = scoringRepository.getRound(getRoundId())

            observeEndRoundData()
        }
    }

    private fun observeEndRoundData() {
        viewModelScope.launch {
            endRoundDataHolder.data
                .onEach { data -> endRound = data }
                .map { it }
                .catch { error -> emitError(error.errorMessage()) }
                .collect()
        }
    }

    abstract fun getRoundId(): Int

    open fun onRoundChanged(
        discarded: Boolean,
        complete: Boolean
    ) {
    }

    fun onSaveClick() {
        // Saving needs the Content state because the score and note come from its entry; in any
        // other state the click is ignored.
        val state = _uiState.value as? EndRoundUiState.Content ?: return

        runSafely {
            mutableEvents.emit(UiEffect.HideLoading)

            // A full 9- or 18-hole round for the current round is completed; anything else is saved as a score entry
            var completed = false
            // For example, if endRound has roundId 42, round.id is 42 and holesCode matches
            // NINE_HOLES, completeRound is called and completed becomes true. If the ids differ or
            // the code is neither the 9- nor the 18-hole code, the entry score is converted with
            // toInt and saved.
            val result =
                if (endRound != null &&
                    round.id == endRound!!.roundId &&
                    (
                        endRound!!.holesCode == HoleConfig.NINE_HOLES.code ||
                            endRound!!.holesCode == HoleConfig.EIGHTEEN_HOLES.code
                    )
                ) {
                    completed = true
                    scoringRepository.completeRound(getRoundId())
                } else {
                    val score = (state.entry.score).toInt()

                    scoringRepository.saveRoundScore(
                        roundScore =
                            RoundScore(
                                roundId = getRoundId(),
                                score = score,
                                note = state.entry.note
                            )
                    )
                }

            // The subclass hook runs before Saved is emitted, with discarded set to false.
            onRoundChanged(false, completed)

            acknowledgeGeneralEvent()
            _events.emit(EndRoundEvent.Saved(result))
        }
    }

    fun onDiscardClick() {
        viewModelScope.launch {
            _events.emit(EndRoundEvent.DiscardRequested())
        }
    }

    fun discard() {
        val current = _events.value

        // Discard proceeds only while the current event is a DiscardRequested from onDiscardClick;
        // otherwise the call does nothing.
        if (current !is EndRoundEvent.DiscardRequested) return

        // On failure this emits DiscardRequested(false) and returns false.
        runSafely(
            errorContext,
            onError = {
                _events.emit(EndRoundEvent.DiscardRequested(false))
                false
            }
        ) {
            // DiscardRequested(true) is emitted before the repository call. Close follows only
            // after the discard and the subclass hook finish.
            _events.emit(EndRoundEvent.DiscardRequested(true))

            scoringRepository.discardRound(getRoundId())

            onRoundChanged(true, false)

            _events.emit(EndRoundEvent.Close)
        }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            _events.emit(EndRoundEvent.Acknowledge)
        }
    }
}
