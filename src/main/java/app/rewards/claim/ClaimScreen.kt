/*
 * What the claim screen can render: a list of per-day states with a flag for whether claiming is
 * allowed, or an empty state.
 */
package app.rewards.claim

sealed interface ClaimScreen {
     data class Data(
        val days: List<Day>,
        val claimable: Boolean
     ) : ClaimScreen {
         data class Day(
             val name: String,
             val isCompleted: Boolean,
             val isSelected: Boolean,
             val isHighlighted: Boolean
         )
     }

    object EmptyClaimScreen : ClaimScreen
}
