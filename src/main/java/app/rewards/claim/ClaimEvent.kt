/*
 * The closed set of outcomes the claim flow can emit, from a claimed day through success details
 * to a reminder choice.
 */
package app.rewards.claim

sealed interface ClaimEvent {
    object NoOp : ClaimEvent
    data class Claimed(val dayPosition: Int) : ClaimEvent
    object NoClaim : ClaimEvent
    data class ClaimedDetails(val data: YardsClaimSuccessViewData) : ClaimEvent
    data class SetReminder(val detailsEventState: ClaimedDetails) : ClaimEvent
    object NoReminder : ClaimEvent
}
