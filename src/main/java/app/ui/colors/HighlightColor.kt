package app.ui.colors

import androidx.compose.ui.graphics.Color
import palette.warningAlertColor

/**
 * Marks what needs the golfer's attention: a giveaway's time-left badge when at most a day is left,
 * the fill of a won giveaway's button and the current golfer among a giveaway's winners.
 */
val HighlightColor: Color = warningAlertColor
