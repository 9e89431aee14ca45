/*
 * Carries one host's id, name and type; a list of these fills NavAction.SelectHost.
 */
package app.navigation

import host.HostType

data class HostViewData(
    val id: Int,
    val name: String,
    val type: HostType,
)
