/*
 * Immutable data for showing an accepted invitation, with optional description and yards info.
 */
package app.booking

import app.yards4.YardsInfo

data class AcceptedInvitation(
    val title: String,
    val description: String?,
    val buttonType: ButtonType,
    val isCheckmark: Boolean,
    val yards: YardsInfo?,
)
