/*
 * Score result that is either empty or holds round view data.
 */
package app.checkout.state

import app.scoring.summary.RoundViewData

sealed interface ScoreAction {
    object Empty: ScoreAction
    data class Data(val score: RoundViewData): ScoreAction
}
