/*
 * Turns the rounds observed from the scoring repository into date-grouped list state, and sends
 * one-shot UI events through a separate flow. initScores must be called to start collecting. Each
 * emission first caches the rounds, then groups them by start of day and writes Data, or Empty
 * when no groups exist, into the scores flow. onStart asks the repository to refresh rounds with
 * loading shown. onScoreClick looks rounds up in that cache, so it finds nothing until a collected
 * emission has stored them.
 */
package ui.scoring.list

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.core.TimeFormatter
import app.round2.Round
import app.score.ScoreEvent
import app.score.ScoreItemsViewData
import app.score.ScoreState
import app.scoring.summary.RoundViewData
import app.ui.facility.FacilityNameViewData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import providers.GetRoundSummaryUseCase
import localization.ResourceIds
import scoring.repository.ScoringRepository
import alerts.AlertUi
import ui.datelabel.DateLabelFormatter
import viewmodel.BaseSharedViewModel

open class BaseScoreListViewModel(
    private val scoringRepository: ScoringRepository,
    private val getRoundSummaryUseCase: GetRoundSummaryUseCase,
    private val formatTitleDateUseCase: DateLabelFormatter,
    private val dateUtils: TimeFormatter,
) : BaseSharedViewModel() {
    /**
     * Idle until the first list produced in initScores is collected.
     */
    private val scores: MutableStateFlow<ScoreState> = MutableStateFlow(ScoreState.Idle)
    /**
     * Being a StateFlow, it keeps the last event for new collectors and skips an emission equal to
     * the current value.
     */
    private val events: MutableStateFlow<ScoreEvent> = MutableStateFlow(ScoreEvent.Empty)
    /**
     * Replaced wholesale by setRounds on each observed emission; empty until the first one.
     */
    private var rounds: List<Round> = emptyList()

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        runSafely(showLoading = true) {
            scoringRepository.refreshRounds(true)
        }
    }

    /**
     * Resetting to Empty keeps a handled event from being seen again by a later collector.
     */
    fun acknowledgeEvent() {
        viewModelScope.launch {
            events.emit(ScoreEvent.Empty)
        }
    }

    /**
     * The removal alert is emitted only after the repository delete returns without throwing.
     */
    fun deleteRound(roundId: Int) {
        runSafely(showLoading = true) {
            scoringRepository.deleteRound(roundId)
            events.emit(
                ScoreEvent.ScoreRemoved(
                    AlertUi(
                        title = resourceProvider.getString(ResourceIds.DimenIds.roundDeletedTitle),
                        message = resourceProvider.getString(ResourceIds.DimenIds.roundDeletedMessage),
                    )
                )
            )
        }
    }

    fun getEvents(): StateFlow<ScoreEvent> {
        return this.events
    }

    fun getMutableEvents(): MutableStateFlow<ScoreEvent> {
        return this.events
    }

    fun getRounds(): List<Round> {
        return this.rounds
    }

    fun getMutableScores(): MutableStateFlow<ScoreState> {
        return this.scores
    }

    fun initScores() {
        viewModelScope.launch {
            // onEach runs before map, so the cache already matches the list being grouped.
            scoringRepository.observeRounds().onEach {
                setRounds(it)
            }.map {
                groupRoundsByDate(it)
            }.catch {
                handleError(it)
            }.collect { scoreItems ->
                if (scoreItems.isNotEmpty()) {
                    getMutableScores().update {
                        ScoreState.Data(scoreItems)
                    }
                } else {
                    getMutableScores().update {
                        ScoreState.Empty
                    }
                }
            }
        }
    }

    fun onOptionsClick(id: Int) {
        viewModelScope.launch {
            events.emit(ScoreEvent.ScoreOptions(id))
        }
    }

    fun onScoreClick(roundId: Int) {
        runSafely(showLoading = true) {
            // An id missing from the cached rounds ends the block quietly, with no event.
            val round = getRounds().find { round -> round.id == roundId } ?: return@runSafely
            val summary = getRoundSummaryUseCase.getRoundSummary(round)
            events.emit(ScoreEvent.Summary(summary))
        }
    }

    fun setRounds(rounds: List<Round>) {
        this.rounds = rounds
    }

    /**
     * groupBy keeps first-seen key order and the order of rounds inside each group, so sections
     * follow the repository's order.
     */
    fun groupRoundsByDate(rounds: List<Round>): List<ScoreItemsViewData> {
        return rounds.groupBy { item: Round ->
            dateUtils.getStartOfDay(item.teeDateTime)
        }.map { (date, value) ->
            ScoreItemsViewData(
                title = formatTitleDateUseCase.getDateLabel(date),
                items = value.map {
                    // For example, totalScore 76 and holeCount 72 give 4, shown as "+4"; 70 gives
                    // "-2" and 72 gives "0", since only positive values get a sign added.
                    val scoreDiff = it.totalScore - it.holeCount
                    val scoreDiffString = if (scoreDiff > 0) "+$scoreDiff" else scoreDiff.toString()
                    ScoreItemsViewData.Item(
                        roundId = it.id,
                        data = RoundViewData(
                            date = dateUtils.formatSystemZonedDateTime(
                                it.teeDateTime,
                                "MMM dd"
                            ),
                            totalHolesPlayed = it.holesPlayed,
                            teeBoxName = it.teeName,
                            courseName = it.courseName,
                            totalScore = it.totalScore.toString(),
                            scoreOverPar = scoreDiffString
                        ),
                        facilityInfo = FacilityNameViewData(
                            name = "${it.facilityName} • ${it.courseName}",
                            image = it.facilityImage
                        )
                    )
                }
            )
        }
    }

    /**
     * Read-only view of the same flow that getMutableScores exposes for writing.
     */
    fun getScores(): StateFlow<ScoreState> {
        return this.scores
    }

}
