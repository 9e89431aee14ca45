/*
 * The entry section shows either terms text, entries for an id, or nothing.
 */
package giveaway.state

sealed interface EntryState {
    data class Terms(val text: String) : EntryState

    data class Entries(val id: Int) : EntryState

    data object Idle : EntryState
}
