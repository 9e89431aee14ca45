/*
 * Holds preformatted text shown after a successful claim, with an optional reminder time.
 */
package app.rewards.claim

data class YardsClaimSuccessViewData(
        val yardsClaimed: String,
        val balance: String,
        val animate: Boolean,
        val reminderTime: String?
)
