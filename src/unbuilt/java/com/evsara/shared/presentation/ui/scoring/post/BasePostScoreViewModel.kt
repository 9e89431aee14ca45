package com.evsara.shared.presentation.ui.scoring.post

import androidx.lifecycle.viewModelScope
import bb0.PostScoreRequest
import bz.UiEffect
import dialog.DialogData
import dz.DialogData.DialogType
import ex.AppResources.StringRes
import g50.RoundEvents
import g50.ScoreForm.ScoreInput
import kotlinx.coroutines.launch

internal abstract class BasePostScoreViewModel(
    val configManager: ConfigManager,
    override val getRoundSummaryUseCase: GetRoundSummaryUseCase,
    val scoringRepository: IScoringRepository,
) : BaseScoreViewModel(scoringRepository, configManager), RoundAware {

    /**
     * Reads the selected tee box, round type and score from the form, posts them, then shows a
     * confirmation dialog and reloads the hole state.
     */
    fun postScore(scoreInput: ScoreInput) {
        viewModelScope.launch {
            // Both indices must be within their lists, or the coroutine throws before anything is
            // posted.
            val teeBox = scoreInput.teeBoxes[scoreInput.teeBoxIndex]
            val type = scoreInput.roundTypes[scoreInput.roundTypeIndex]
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
            // Defaults to hole 0 when no round came back from the post.
            val nextHole = latestRound?.holesCompleted ?: 0
            val completedRound = currentRound
            // With no current round there is nothing to summarise, so the round summary event is
            // skipped.
            if (completedRound == null) {
                onTeeBoxRoundSelected(nextHole, teeBox, type)
                return@launch
            }
            val summaryPayload = getRoundSummaryUseCase(completedRound, scorePayload?.yardsInfo)
            roundEventFlow.emit(RoundEvents.Summary(roundNumber = completedRound.number, roundSummary = summaryPayload))
            onTeeBoxRoundSelected(nextHole, teeBox, type)
        }
    }
}
