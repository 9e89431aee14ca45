/*
 * Events the buddy screen emits: idle, navigation to details, a removal notice, and a removal
 * confirmation.
 */
package buddy

sealed interface BuddyEvent {
    object BuddyIdle : BuddyEvent

    data class ToDetails(val guid: String) : BuddyEvent
    data class BuddyRemoved(val name: String) : BuddyEvent

    data class RemoveBuddyConfirmation(
        val id: Int,
        val name: String,
        val username: String?,
        val isLoading: Boolean,
    ) : BuddyEvent
}
