/*
 * Turns the repository's stream of rounds into date-grouped sections for a score list and
 * publishes them through a state flow. User actions on list items become events on a second state
 * flow. initScores must be called to start collecting. Each emission caches the raw rounds, which
 * onScoreClick then searches by id. Because a StateFlow keeps its last value and skips equal
 * repeats, an event stays current until acknowledgeEvent replaces it with None.
 */
package com.evsara.shared.presentation.ui.scoring.list

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import cw.DateUtils
import dialog.DialogData
import e80.FormatTitleDateUseCase
import ex.SharedRes.StringRes
import ya0.ScoringRepository
import l80.GetRoundSummaryUseCase
import b50.RoundSection
import b50.ScoreEvent
import b50.ScoreUiState
import bb0.Round
import iz.RoundItemUi
import r40.Summary
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

open class BaseScoreListViewModel(
    private val scoringRepository: ScoringRepository,
    private val getRoundSummaryUseCase: GetRoundSummaryUseCase,
    private val formatTitleDateUseCase: FormatTitleDateUseCase,
    private val dateUtils: DateUtils
) : BaseSharedViewModel() {

     val _uiState = MutableStateFlow<ScoreUiState>(ScoreUiState.Initial)

     val uiState: StateFlow<ScoreUiState>
         get() = _uiState

     val _events = MutableStateFlow<ScoreEvent>(ScoreEvent.None)

     val events: StateFlow<ScoreEvent>
         get() = _events

     /**
      * Latest list from scores(), kept so clicks can look up a round by id; it is empty until the
      * first emission, so earlier clicks find nothing.
      */
     var rounds: List<Round> = emptyList()

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        runSafely { scoringRepository.setActive(true) }
    }

    fun initScores(){
        viewModelScope.launch {
            // catch sits after onEach and map, so their errors and the repository's go to
            // processError and end collection; later repository updates are then no longer
            // received.
            scoringRepository.scores()
                .onEach { rounds = it }
                .map { groupRoundsByDate(it) }
                .catch { processError(it) }
                .collect { sections ->
                   _uiState.value = ScoreUiState.Loaded(sections)
                }
        }
    }

     fun groupRoundsByDate(rounds: List<Round>): List<RoundSection> {
         // Rounds whose dates parse to the same value share one section, and groupBy keeps
         // first-seen order, so sections and items follow the repository's order.
         return rounds.groupBy { dateUtils.parse(it.date) }
             .map { (millis, rounds) ->
                 val title = formatTitleDateUseCase.format(millis)
                 RoundSection(
                     title,
                     rounds.map { round ->
                         val score = round.total - round.par
                         RoundSection.RoundItem(
                             id = round.id,
                             summary = Summary(
                                 date = dateUtils.format(round.date, "MMM dd"),
                                 course = round.course,
                                 tee = round.tee,
                                 holes = round.holes,
                                 scoreText = round.total.toString(),
                                 scorePar = if (score > 0) "+$score" else score.toString()
                             ),
                             round = RoundItemUi(
                                 "${round.name} \u2022 ${round.holes}",
                                 round.score
                             )
                         )
                     }
                 )
             }
     }

    fun onScoreClick(roundId: Int) {
        runSafely {
            // An unknown id, or a click before the first emission, returns without emitting any
            // event.
            val selected = rounds.find { it.id == roundId } ?: return@runSafely
            val summary = getRoundSummaryUseCase(selected)
            _events.emit(ScoreEvent.ScoreSelected(summary))
        }
    }

    fun onOptionsClick(roundId: Int) {
        viewModelScope.launch {
            _events.emit(ScoreEvent.OptionsOpened(roundId))
        }
    }

    fun deleteRound(roundId: Int) {
        runSafely {
            // The dialog event comes after the delete call, so it is sent only if that call
            // returns without throwing.
            scoringRepository.deleteRound(roundId)
             _events.emit(ScoreEvent.ShowDialog(
                 DialogData(
                     title = resources.getString(StringRes.roundDeletedTitle),
                     message = resources.getString(StringRes.roundDeletedMessage),
                     dialogType = DialogData.DialogType.Info
                 )
             ))
        }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            _events.emit(ScoreEvent.None)
        }
    }
}
