package app.reservation.rewards

/**
 * What the reservation rewards sheet shows: the golfer's point total, already formatted, and the
 * rewards to choose from.
 */
data class RewardsViewState(
    val totalPointsCount: String,
    val choiceRewardList: List<RewardChoice>,
)

/**
 * One reward to choose: [id] is reported when it is chosen; [rewardPointsCount] is the formatted
 * number of points it costs; a reward that is not [isSelectable] shows a disabled button.
 */
data class RewardChoice(
    val id: Int,
    val title: String,
    val description: String,
    val rewardPointsCount: String,
    val isSelectable: Boolean,
)
