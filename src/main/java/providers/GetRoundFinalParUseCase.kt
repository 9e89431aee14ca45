/*
 * Works out the par of a round: the hole count when every hole is scored, otherwise the summed par
 * of scored holes.
 */
package providers

import app.round2.Round
import di.support.InjectableMember

class GetRoundFinalParUseCase @InjectableMember constructor() {

    fun getFinalPar(round: Round): Int {
        // Also taken when scores is empty.
        if (round.scores.none { it.score == null }) return round.holeCount

        // Only the par of scored holes counts
        var availablePar = 0
        // For example, pars 4, 3 and 5 with the middle hole unscored give 9.
        round.scores.filter { it.score != null }.forEach { holeScore ->
            availablePar += holeScore.holePar
        }
        return availablePar
    }
}
