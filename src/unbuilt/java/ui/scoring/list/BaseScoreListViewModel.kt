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
import resources.Res
import scoring.repository.ScoringRepository
import ui.alert.DisplayAlert
import ui.datelabel.DateLabelFormatter
import viewmodel.BaseSharedViewModel

open class BaseScoreListViewModel(
    private val scoringRepository: ScoringRepository,
    private val getRoundSummaryUseCase: GetRoundSummaryUseCase,
    private val formatTitleDateUseCase: DateLabelFormatter,
    private val dateUtils: TimeFormatter,
) : BaseSharedViewModel() {
    private val scores: MutableStateFlow<ScoreState> = MutableStateFlow(ScoreState.Idle)
    private val events: MutableStateFlow<ScoreEvent> = MutableStateFlow(ScoreEvent.EMPTY)
    private var rounds: List<Round> = emptyList()

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        launchWithLoading {
            // Refreshes on every start. New data arrives through observeRounds, not from this
            // call.
            scoringRepository.refreshRounds(true)
        }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            // Resets to EMPTY so a collector of this StateFlow does not handle the same event
            // again. StateFlow drops equal values, so an identical event emitted twice in a row
            // without this reset would not be delivered.
            events.emit(ScoreEvent.EMPTY)
        }
    }

    fun deleteRound(roundId: Int) {
        launchWithLoading {
            scoringRepository.deleteRound(roundId)
            events.emit(
                ScoreEvent.ScoreRemoved(
                    DisplayAlert(
                        message = getResourceProvider().getString(Res.string.score_removed_message),
                        actionTitle = getResourceProvider().getString(Res.string.score_removed_action),
                        style = DisplayAlert.Style.Destructive
                    )
                )
            )
        }
    }

    fun getEvents(): StateFlow<ScoreEvent> {
        return this.events
    }

    /**
     * Exposes the same instance as getEvents, so callers can emit events directly.
     */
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
            // Caches each emission before grouping, so onScoreClick always resolves ids against
            // the list currently on screen.
            scoringRepository.observeRounds().onEach {
                setRounds(it)
            }.map {
                groupRoundsByDate(it)
            }.catch {
                handleError(it)
            }.collect { scoreItems ->
                if (scoreItems.isNotEmpty()) {
                    getMutableScores().update {
                        ScoreState.Success(scoreItems)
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
        launchWithLoading {
            // Looks up the last list cached by initScores. If initScores has not run, or the id
            // has since been deleted, nothing is emitted and the summary is never requested.
            val round = getRounds().find { round -> round.roundId == roundId } ?: return@launchWithLoading
            val summary = getRoundSummaryUseCase.getRoundSummary(round)
            events.emit(ScoreEvent.Summary(summary))
        }
    }

    fun setRounds(rounds: List<Round>) {
        this.rounds = rounds
    }

    fun groupRoundsByDate(rounds: List<Round>): List<ScoreItemsViewData> {
        // Groups by start of day, so rounds on the same calendar day share one section. Sections
        // keep the order of first appearance in the input.
        return rounds.groupBy { item: Round ->
            dateUtils.getStartOfDay(item.teeDateTime)
        }.map { (date, value) ->
            ScoreItemsViewData(
                title = formatTitleDateUseCase.getDateLabel(date),
                scores = value.map {
                    // Relative to par is computed as totalScore minus holeCount, e.g. 76 over 72
                    // gives 4, shown as "+4". Even rounds show "0", and under-par rounds show e.g.
                    // "-3" with the sign from toString.
                    val scoreDiff = it.totalScore - it.holeCount
                    val scoreDiffString = if (scoreDiff > 0) "+$scoreDiff" else scoreDiff.toString()
                    ScoreItemsViewData.Item(
                        id = it.roundId,
                        roundView = RoundViewData(
                            date = dateUtils.formatSystemZonedDateTime(
                                it.teeDateTime,
                                "MMM dd"
                            ),
                            holesPlayed = it.holesPlayed,
                            teeName = it.teeName,
                            courseName = it.courseName,
                            score = it.totalScore.toString(),
                            scoreDiff = scoreDiffString
                        ),
                        facilityView = FacilityNameViewData(
                            name = "${it.facilityName} • ${it.courseName}",
                            imageUrl = it.facilityImage
                        )
                    )
                }
            )
        }
    }

    fun getScores(): StateFlow<ScoreState> {
        return this.scores
    }

}
