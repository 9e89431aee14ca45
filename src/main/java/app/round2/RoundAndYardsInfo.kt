/*
 * Pairs a round with yards info; either part may be null on its own.
 */
package app.round2

import app.yards4.YardsInfo

data class RoundAndYardsInfo(
    val round: Round?,
    val yardsInfo: YardsInfo?
)
