package app.scoring.post

/**
 * Limits of a posted round score (BasePostScoreViewModel's validateScore): a score above [max]
 * is refused with DimenIds.scoreLimitExceeded. The tree gives no figure; 200 strokes is taken as
 * the most an 18-hole round can plausibly be posted with.
 */
object ScoreLimits {
    /**
     * A score of exactly 200 is still accepted; only above is refused.
     */
    fun max(): Int = 200
}
