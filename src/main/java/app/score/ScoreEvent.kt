/*
 * Sealed set of score events carrying a removal alert, an options id, a round summary, or nothing.
 */
package app.score

import app.holes.ui.RoundSummaryViewData

import alerts.AlertUi

sealed interface ScoreEvent {
    data class ScoreRemoved(val alertUI: AlertUi) : ScoreEvent
    data class ScoreOptions(val id: Int) : ScoreEvent
    data class Summary(val data: RoundSummaryViewData) : ScoreEvent
    object Empty : ScoreEvent
}
