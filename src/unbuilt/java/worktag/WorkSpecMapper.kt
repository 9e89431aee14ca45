/*
 * Maps a WorkSpec to a WorkSpecRecord carrying only its id and state.
 */
package worktag

fun WorkSpec.toRecord() = WorkSpecRecord(
    id = id,
    state = state
)
