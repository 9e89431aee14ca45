/*
 * Holds a host's id, name and HostType, the same-named subset of HostInfo's fields.
 */
package app.golf

import host.HostType

data class Host(
    val id: Int,
    val name: String,
    val type: HostType,
)
