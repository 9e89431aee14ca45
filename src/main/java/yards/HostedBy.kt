/*
 * Immutable id, name and HostType triple; data-class equality compares all three fields.
 */
package yards

import host.HostType

data class HostedBy(
    val id: Int,
    val name: String,
    val type: HostType
)
