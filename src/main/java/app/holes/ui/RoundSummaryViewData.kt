/*
 * Bundles a summary type, score data, game data, an account-validation flag and optional yards
 * reward data into one immutable value.
 */
package app.holes.ui

import app.scoring.summary.RoundScoreSummaryTypeViewData
import app.scoring.summary.RoundSummaryGameViewData
import app.scoring.summary.RoundSummaryScoreViewData
import yards.reward.YardsRewardWidgetViewData

data class RoundSummaryViewData(
  val type: RoundScoreSummaryTypeViewData,
  val scoreData: RoundSummaryScoreViewData,
  val gameData: RoundSummaryGameViewData,
  val requiresAccountValidation: Boolean,
  val yards: YardsRewardWidgetViewData?
) {}
