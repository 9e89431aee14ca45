/*
 * Builds the view data for a round summary from the round, its tee box and the customer's account.
 * It first sets the round's facility id on the injected host context provider, then loads tee
 * boxes and customer info, both bypassing caches. The round's total against its target score picks
 * the result title and icon. Score strings, course details and the mapped yards reward are then
 * packed into one RoundSummaryViewData.
 */
package providers

import account.repository.AccountRepository
import app.core.TimeFormatter
import app.factories.session.GetCourseRatingUseCase
import app.feed.mapper.FeedItemMapper
import app.holes.ui.RoundSummaryViewData
import app.round2.Round
import app.scoring.summary.RoundScoreSummaryTypeViewData
import app.scoring.summary.RoundSummaryGameViewData
import app.scoring.summary.RoundSummaryScoreViewData
import app.yards4.YardsInfo
import common.DistanceUnit
import host.HostEntityContextProvider
import di.support.InjectableMember
import localization.ResourceIds.BankIconSet
import localization.ResourceIds.DimenIds
import scoring.repository.ScoringRepository

class GetRoundSummaryUseCase @InjectableMember constructor(
    private val scoringRepository: ScoringRepository,
    private val accountRepository: AccountRepository,
    private val getScoreOverParUseCase: GetScoreOverParUseCase,
    private val getCourseRatingUseCase: GetCourseRatingUseCase,
    private val hostEntityContextProvider: HostEntityContextProvider,
    private val yardsRewardWidgetViewDataMapper: FeedItemMapper,
    private val dateUtils: TimeFormatter
) {
    suspend fun getRoundSummary(round: Round, yardsInfo: YardsInfo? = null): RoundSummaryViewData {
        // This writes shared state on the provider and is not reset when the method returns.
        hostEntityContextProvider.facilityId = round.facilityId
        val teeBoxes = scoringRepository.getTeeBoxes(
            facilityCourseId = round.courseId,
            useCache = false
        )
        // Null when no tee box id matches round.teeId; par, distance and rating then fall back to
        // empty strings.
        val teeBox = teeBoxes.firstOrNull { it.id == round.teeId }
        val customerInfo = accountRepository.getCustomerInfo(ignoreCache = true)

        // The same string serves as par in the score data and as holes in the game data.
        val holeCount = round.holeCount.toString()

        val type: RoundScoreSummaryTypeViewData
        // Compares against the target score, not the hole count: with a target of 72, a total of
        // 70 is under, 72 is even and 73 is over.
        when {
            round.totalScore < round.targetScore -> type = RoundScoreSummaryTypeViewData(
                DimenIds.underParTitle,
                BankIconSet.underPar,
            )
            round.totalScore == round.targetScore -> type = RoundScoreSummaryTypeViewData(
                DimenIds.evenParTitle,
                BankIconSet.evenPar,
            )
            else -> type = RoundScoreSummaryTypeViewData(
                DimenIds.overParTitle,
                BankIconSet.overPar
            )
        }

        // scoreOverTargetScore is measured against the target score. scoreOverPar is measured against
        // the hole count.
        val score = RoundSummaryScoreViewData(
            score = round.totalScore.toString(),
            targetScore = round.targetScore.toString(),
            scoreOverTargetScore = getScoreOverParUseCase.formatDelta(round.totalScore, round.targetScore),
            par = holeCount,
            scoreOverPar = getScoreOverParUseCase.formatDelta(round.totalScore, round.holeCount)
        )

        // The pattern gives an abbreviated month, a two-digit day and a four-digit year.
        val date = dateUtils.formatSystemZonedDateTime(round.teeDateTime, "MMM dd, yyyy")
        val game = RoundSummaryGameViewData(
            date = date,
            courseName = round.courseName,
            holes = holeCount,
            par = teeBox?.par?.toString() ?: "",
            distance = if (teeBox == null) {
                ""
            } else {
                "${teeBox.totalYards} ${DistanceUnit.YARDS.label}"
            },
            rating = if (teeBox == null) {
                ""
            } else {
                // Reached only when a tee box was found, so rating and slope are always available
                // here.
                getCourseRatingUseCase.calculate(teeBox.rating, teeBox.slope)
            }
        )

        // Account validation is required when the freshly fetched customer is not validated. The
        // yards mapper is called even when yardsInfo is null.
        return RoundSummaryViewData(
            type = type,
            scoreData = score,
            gameData = game,
            requiresAccountValidation = !customerInfo.isValidated,
            yards = yardsRewardWidgetViewDataMapper.map(yardsInfo)
        )
    }
}
